// Plain stand-in for the host's class net.minecraft.data.loot.BlockLootSubProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> f_244025_;
    protected final FeatureFlagSet f_243678_;
    protected final Map<ResourceLocation, LootTable.Builder> f_244441_ = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.f_244025_ = explosionResistant;
        this.f_243678_ = enabledFeatures;
    }

    protected abstract void m_245660_();

    /** Forge hook: the blocks that must all have a table (unless their properties say noLootTable). */
    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS.getValues();
    }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        Set<ResourceLocation> done = new HashSet<>();
        // Unlike the game, which only takes blocks enabled by the feature flag set f_243678_, this
        // loop demands a table for every known block; the stored flag set is never read.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.m_60589_();
            if (!id.equals(BuiltInLootTables.f_78712_) && done.add(id)) {
                LootTable.Builder builder = f_244441_.remove(id);
                if (builder == null) {
                    throw new IllegalStateException(String.format(java.util.Locale.ROOT, "Missing loottable '%s' for '%s'",
                            id, ForgeRegistries.BLOCKS.getKey(block)));
                }
                output.accept(id, builder);
            }
        }
        if (!f_244441_.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + f_244441_.keySet());
        }
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
        return f_244025_.contains(item.m_5456_()) ? builder.m_79073_() : builder.m_79078_(ApplyExplosionDecay.m_80037_());
    }

    protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> builder) {
        return f_244025_.contains(item.m_5456_()) ? builder.m_79073_() : builder.m_79080_(ExplosionCondition.m_81661_());
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.m_79147_().m_79161_(applyExplosionCondition(item,
                LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(item))));
    }

    /** createSinglePropConditionTable: drops the block only from the state whose property has the value. */
    protected <T extends Comparable<T>> LootTable.Builder createSinglePropConditionTable(Block block, Property<T> property, T value) {
        return LootTable.m_79147_().m_79161_(applyExplosionCondition(block,
                LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(block)
                        .m_79080_(LootItemBlockStatePropertyCondition.m_81769_(block).hasProperty(property, value)))));
    }

    protected LootTable.Builder m_247398_(Block door) {
        return createSinglePropConditionTable(door, DoorBlock.f_52730_, DoubleBlockHalf.LOWER);
    }

    protected LootTable.Builder m_247233_(Block slab) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(applyExplosionDecay(slab, LootItem.m_79579_(slab)
                        .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(2.0F))
                                .m_79080_(LootItemBlockStatePropertyCondition.m_81769_(slab).hasProperty(SlabBlock.f_56353_, SlabType.DOUBLE))))));
    }

    protected void m_245724_(Block block) {
        m_247577_(block, createSingleItemTable(block));
    }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        m_247577_(block, factory.apply(block));
    }

    protected void m_247577_(Block block, LootTable.Builder builder) {
        f_244441_.put(block.m_60589_(), builder);
    }
}
