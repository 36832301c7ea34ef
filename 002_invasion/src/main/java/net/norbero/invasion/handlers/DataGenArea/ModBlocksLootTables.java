/*
 * Declares the block loot tables for the mod's data generation. m_245660_ registers one table per
 * listed block. getKnownBlocks tells the base provider which blocks to expect, taking every entry
 * of ModBlocks.BLOCKS.
 */
package net.norbero.invasion.handlers.DataGenArea;

import java.util.Set;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocksLootTables extends BlockLootSubProvider {
    protected ModBlocksLootTables(){
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }
    @Override
    protected void m_245660_() {
        this.m_245724_(ModBlocks.VOIDLESS_PLANKS.get());
        this.m_245724_(ModBlocks.VOIDLESS_STAIR.get());
        this.m_245724_(ModBlocks.VOIDLESS_FENCE.get());
        this.m_245724_(ModBlocks.VOIDLESS_FENCE_GATE.get());
        // Door and slab go through m_246481_ with a lambda instead of the single-argument call.
        // The lambda ignores its block parameter and reads the same registry object again, so both
        // names on each line must stay the same block.
        this.m_246481_(ModBlocks.VOIDLESS_DOOR.get(), block -> this.m_247398_(ModBlocks.VOIDLESS_DOOR.get()));
        this.m_246481_(ModBlocks.VOIDLESS_SLAB.get(), block -> this.m_247233_(ModBlocks.VOIDLESS_SLAB.get()));
        this.m_245724_(ModBlocks.VOIDLESS_WOOD.get());
        this.m_245724_(ModBlocks.VOIDLESS_STONE.get());
        this.m_245724_(ModBlocks.SOUL_STONE.get());
        this.m_245724_(ModBlocks.THE_CURE_BLOCK.get());
        this.m_245724_(ModBlocks.ALTAR_BLOCK.get());
        this.m_245724_(ModBlocks.INFECTED_SOUL_SOIL.get());
        this.m_245724_(ModBlocks.VOIDLESS.get());
        this.m_245724_(ModBlocks.SOUL_ROOTS.get());
        this.m_245724_(ModBlocks.SOULLESS_SPORE.get());
        this.m_245724_(ModBlocks.SOULLESS_FLOWER.get());
        this.m_245724_(ModBlocks.SOULLESS_SUNFLOWER.get());
        this.m_245724_(ModBlocks.SOULLESS_INFLORESCENCE.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // RegistryObject::get resolves each entry, so this can only run after the blocks are
        // registered. A block added to ModBlocks.BLOCKS is reported to the base class whether or
        // not m_245660_ gives it a table.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
