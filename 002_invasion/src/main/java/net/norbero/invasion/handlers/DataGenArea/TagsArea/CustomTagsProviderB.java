/*
 * Generates the mod's block tag entries under the namespace "invasion". Each m_206424_ call names
 * a tag from BlockTags, and the chained call adds blocks from ModBlocks: one block through
 * m_255245_, or an array through m_255179_.
 */
package net.norbero.invasion.handlers.DataGenArea.TagsArea;

import java.util.concurrent.CompletableFuture;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomTagsProviderB extends BlockTagsProvider {
    public CustomTagsProviderB(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "invasion", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        this.m_206424_(BlockTags.f_13106_).m_255245_(ModBlocks.VOIDLESS_WOOD.get());
        this.m_206424_(BlockTags.f_13090_).m_255245_(ModBlocks.VOIDLESS_PLANKS.get());
        // This list and the union of the three arrays at the end hold the same 13 blocks, split 2,
        // 7 and 4. Each of the 13 therefore falls into exactly one of those three tags, and adding
        // a block to only one side breaks that match.
        this.m_206424_(BlockTags.f_144286_).m_255179_(new Block[]{ModBlocks.SOUL_STONE.get(),ModBlocks.VOIDLESS_STONE.get(),ModBlocks.INFECTED_SOUL_SOIL.get(),
                ModBlocks.VOIDLESS.get(),ModBlocks.VOIDLESS_PLANKS.get(),ModBlocks.VOIDLESS_SLAB.get(),ModBlocks.VOIDLESS_STAIR.get(),ModBlocks.VOIDLESS_FENCE.get(),
                ModBlocks.VOIDLESS_FENCE_GATE.get(),ModBlocks.VOIDLESS_DOOR.get(),ModBlocks.VOIDLESS_WOOD.get(),ModBlocks.THE_CURE_BLOCK.get(),ModBlocks.ALTAR_BLOCK.get()});

        // Door, slab, fence, fence gate and stair each go into a separate tag, one block per call.
        this.m_206424_(BlockTags.f_13095_).m_255245_(ModBlocks.VOIDLESS_DOOR.get());
        this.m_206424_(BlockTags.f_13097_).m_255245_(ModBlocks.VOIDLESS_SLAB.get());
        this.m_206424_(BlockTags.f_13098_).m_255245_(ModBlocks.VOIDLESS_FENCE.get());
        this.m_206424_(BlockTags.f_13055_).m_255245_(ModBlocks.VOIDLESS_FENCE_GATE.get());
        this.m_206424_(BlockTags.f_13096_).m_255245_(ModBlocks.VOIDLESS_STAIR.get());

        // SOUL_ROOTS and the four SOULLESS_* blocks that get loot tables appear in none of the
        // tags in this method.
        this.m_206424_(BlockTags.f_144283_).m_255179_(new Block[]{ModBlocks.INFECTED_SOUL_SOIL.get(),ModBlocks.VOIDLESS.get()});
        this.m_206424_(BlockTags.f_144280_).m_255179_(new Block[]{ModBlocks.VOIDLESS_PLANKS.get(),ModBlocks.VOIDLESS_SLAB.get(),ModBlocks.VOIDLESS_STAIR.get(),ModBlocks.VOIDLESS_DOOR.get(),
                ModBlocks.VOIDLESS_WOOD.get(),ModBlocks.VOIDLESS_FENCE.get(),ModBlocks.VOIDLESS_FENCE_GATE.get()});
        this.m_206424_(BlockTags.f_144282_).m_255179_(new Block[]{ModBlocks.SOUL_STONE.get(),ModBlocks.VOIDLESS_STONE.get(),ModBlocks.THE_CURE_BLOCK.get(),ModBlocks.ALTAR_BLOCK.get()});

    }
}
