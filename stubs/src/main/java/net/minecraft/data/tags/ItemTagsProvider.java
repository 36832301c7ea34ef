// Plain stand-in for the host's class net.minecraft.data.tags.ItemTagsProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    /** blockTags is only read by the game's copy(blockTag, itemTag), which the mod does not call. */
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.f_256913_, lookupProvider, ItemTagsProvider::key, modId, existingFileHelper);
    }

    private static ResourceKey<Item> key(Item item) {
        return ForgeRegistries.ITEMS.getResourceKey(item).orElseThrow(() -> new IllegalStateException("Item " + item + " is not registered"));
    }
}
