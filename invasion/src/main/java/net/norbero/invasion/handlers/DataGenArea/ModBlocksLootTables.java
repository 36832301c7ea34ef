/*
 * Builds the block loot tables for the mod's blocks during data generation. The override of
 * m_245660_ passes most listed blocks to m_245724_. The door and slab go to m_246481_, with a
 * builder made by m_247398_ or m_247233_. getKnownBlocks hands the superclass every entry in
 * ModBlocks.BLOCKS, so the superclass's known set is the whole registry, not only the blocks named
 * here.
 */
package net.norbero.invasion.handlers.DataGenArea;

import java.util.Set;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocksLootTables extends BlockLootSubProvider {

    protected ModBlocksLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {

        m_245724_(ModBlocks.MONOTONOUS_PLANKS.get());
        m_245724_(ModBlocks.MONOTONOUS_STAIR.get());
        m_245724_(ModBlocks.MONOTONOUS_FENCE.get());
        m_245724_(ModBlocks.MONOTONOUS_FENCE_GATE.get());
        // The lambda ignores its block argument and reads the door from the registry again. Both
        // refer to the same registered block, so the built table is the same either way.
        m_246481_(ModBlocks.MONOTONOUS_DOOR.get(), block -> m_247398_(ModBlocks.MONOTONOUS_DOOR.get()));
        m_246481_(ModBlocks.MONOTONOUS_SLAB.get(), block -> m_247233_(ModBlocks.MONOTONOUS_SLAB.get()));
        m_245724_(ModBlocks.MONOTONOUS_LOG.get());

        m_245724_(ModBlocks.MONOTONOUS_LIGHT.get());
        m_245724_(ModBlocks.MONOTONOUS_BRICKS.get());
        m_245724_(ModBlocks.MONOTONOUSRRACK.get());
        m_245724_(ModBlocks.MONOTONOUS_STONE.get());

        m_245724_(ModBlocks.SOUL_STONE.get());
        m_245724_(ModBlocks.THE_CURE_BLOCK.get());
        m_245724_(ModBlocks.ALTAR_BLOCK.get());
        m_245724_(ModBlocks.INFECTED_SOUL_SOIL.get());

        m_245724_(ModBlocks.SOUL_ROOTS.get());
        m_245724_(ModBlocks.SOULLESS_SPORE.get());
        m_245724_(ModBlocks.SOULLESS_FLOWER.get());
        m_245724_(ModBlocks.SOULLESS_SUNFLOWER.get());

        m_245724_(ModBlocks.SOULLESS_INFLORESCENCE.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {

        // The stream is built once, when this method runs, and its iterator method is returned as
        // the Iterable. get runs on each RegistryObject only as the iterator advances, so every
        // entry must be registered by then.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
