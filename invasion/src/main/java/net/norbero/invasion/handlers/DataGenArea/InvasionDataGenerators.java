/*
 * Registers the mod's data providers with the data generator when the data run posts its gather
 * event on the mod event bus. Loot tables and tags are added under the server flag, and block
 * states and item models under the client flag. Each group is therefore written only when its side
 * is included in the run.
 */
package net.norbero.invasion.handlers.DataGenArea;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.norbero.invasion.handlers.DataGenArea.TagsArea.CustomTagsProviderB;
import net.norbero.invasion.handlers.DataGenArea.TagsArea.CustomTagsProviderI;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the data providers of this package to the data run. The block tag provider is added before
 * the item tag provider, which reads the block tags it built.
 */
@Mod.EventBusSubscriber(modid = "invasion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InvasionDataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The same registry lookup future goes to both tag providers.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The empty set names no loot table that must exist, and the single sub-provider builds
        // block tables in the block loot context.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlocksLootTables::new, LootContextParamSets.f_81421_))));
        generator.addProvider(event.includeClient(), new SoullessStatesGen(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new SoullessItemsModels(packOutput, existingFileHelper));
        // addProvider returns the provider it was given; it is kept here so that the item tag
        // provider can be handed the block tag output taken from it.
        CustomTagsProviderB blockTags = generator.addProvider(event.includeServer(), new CustomTagsProviderB(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new CustomTagsProviderI(packOutput, lookupProvider, blockTags.m_274426_(), existingFileHelper));
    }
}
