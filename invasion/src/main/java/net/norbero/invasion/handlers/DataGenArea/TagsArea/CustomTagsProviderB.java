/*
 * Builds block tag data for the "invasion" namespace by placing the mod's blocks under constants
 * from BlockTags. Forge's BlockTagsProvider calls the overridden method with a lookup provider.
 * Each statement there passes one BlockTags constant to m_206424_ and, on its result, hands one
 * block to m_255245_ or several to m_255179_. A block may sit under many constants, so the lists
 * overlap, and a change to one can leave another out of step.
 */
package net.norbero.invasion.handlers.DataGenArea.TagsArea;

import java.util.concurrent.CompletableFuture;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomTagsProviderB extends BlockTagsProvider {


    /**
     * Passes the output, the future lookup and the possibly null file helper straight to the
     * parent, with the mod id argument fixed to the literal "invasion".
     */
    public CustomTagsProviderB(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "invasion", existingFileHelper);
    }

    /**
     * The provider argument is never read. Every block comes from a ModBlocks entry resolved with
     * get() when this method runs, not when the class loads.
     */
    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // MONOTONOUS_LOG and MONOTONOUS_PLANKS each get their own single-block constant here and
        // also reappear in the larger groups further down.
        this.m_206424_(BlockTags.f_13106_).m_255245_(ModBlocks.MONOTONOUS_LOG.get());
        this.m_206424_(BlockTags.f_13090_).m_255245_(ModBlocks.MONOTONOUS_PLANKS.get());
        // These 15 blocks split without overlap into four later groups: the six under f_144282_,
        // the seven under f_144280_, INFECTED_SOUL_SOIL under f_144283_ and MONOTONOUS_LIGHT under
        // f_144281_, so 6 + 7 + 1 + 1 = 15. MONOTONOUS_LEAVES is the only block added in this
        // method that is absent here.
        this.m_206424_(BlockTags.f_144286_).m_255179_(
                ModBlocks.SOUL_STONE.get(),
                ModBlocks.MONOTONOUSRRACK.get(),
                ModBlocks.MONOTONOUS_STONE.get(),
                ModBlocks.MONOTONOUS_BRICKS.get(),
                ModBlocks.INFECTED_SOUL_SOIL.get(),
                ModBlocks.MONOTONOUS_LIGHT.get(),
                ModBlocks.MONOTONOUS_PLANKS.get(),
                ModBlocks.MONOTONOUS_SLAB.get(),
                ModBlocks.MONOTONOUS_STAIR.get(),
                ModBlocks.MONOTONOUS_FENCE.get(),
                ModBlocks.MONOTONOUS_FENCE_GATE.get(),
                ModBlocks.MONOTONOUS_DOOR.get(),
                ModBlocks.MONOTONOUS_LOG.get(),
                ModBlocks.THE_CURE_BLOCK.get(),
                ModBlocks.ALTAR_BLOCK.get()
        );
        // The five constants from here to f_13096_ each get one block (door, slab, fence, fence
        // gate, then stair), and all five also appear under f_144280_.
        this.m_206424_(BlockTags.f_13095_).m_255245_(ModBlocks.MONOTONOUS_DOOR.get());
        this.m_206424_(BlockTags.f_13097_).m_255245_(ModBlocks.MONOTONOUS_SLAB.get());
        this.m_206424_(BlockTags.f_13098_).m_255245_(ModBlocks.MONOTONOUS_FENCE.get());
        this.m_206424_(BlockTags.f_13055_).m_255245_(ModBlocks.MONOTONOUS_FENCE_GATE.get());
        this.m_206424_(BlockTags.f_13096_).m_255245_(ModBlocks.MONOTONOUS_STAIR.get());
        // MONOTONOUS_LEAVES is added only here and under no other constant in this method.
        this.m_206424_(BlockTags.f_13035_).m_255245_(ModBlocks.MONOTONOUS_LEAVES.get());
        // Holds twelve blocks: the fifteen of the f_144286_ group minus SOUL_STONE, THE_CURE_BLOCK
        // and ALTAR_BLOCK, in that group's order with those three removed.
        this.m_206424_(BlockTags.f_13085_).m_255179_(
                ModBlocks.MONOTONOUSRRACK.get(),
                ModBlocks.MONOTONOUS_STONE.get(),
                ModBlocks.MONOTONOUS_BRICKS.get(),
                ModBlocks.INFECTED_SOUL_SOIL.get(),
                ModBlocks.MONOTONOUS_LIGHT.get(),
                ModBlocks.MONOTONOUS_PLANKS.get(),
                ModBlocks.MONOTONOUS_SLAB.get(),
                ModBlocks.MONOTONOUS_STAIR.get(),
                ModBlocks.MONOTONOUS_FENCE.get(),
                ModBlocks.MONOTONOUS_FENCE_GATE.get(),
                ModBlocks.MONOTONOUS_DOOR.get(),
                ModBlocks.MONOTONOUS_LOG.get()
        );
        this.m_206424_(BlockTags.f_144283_).m_255245_(ModBlocks.INFECTED_SOUL_SOIL.get());
        this.m_206424_(BlockTags.f_144281_).m_255245_(ModBlocks.MONOTONOUS_LIGHT.get());
        this.m_206424_(BlockTags.f_144280_).m_255179_(
                ModBlocks.MONOTONOUS_PLANKS.get(),
                ModBlocks.MONOTONOUS_SLAB.get(),
                ModBlocks.MONOTONOUS_STAIR.get(),
                ModBlocks.MONOTONOUS_DOOR.get(),
                ModBlocks.MONOTONOUS_LOG.get(),
                ModBlocks.MONOTONOUS_FENCE.get(),
                ModBlocks.MONOTONOUS_FENCE_GATE.get()
        );
        // The three blocks left out of the twelve-block f_13085_ group are all here, alongside
        // MONOTONOUSRRACK, MONOTONOUS_STONE and MONOTONOUS_BRICKS.
        this.m_206424_(BlockTags.f_144282_).m_255179_(
                ModBlocks.SOUL_STONE.get(),
                ModBlocks.MONOTONOUSRRACK.get(),
                ModBlocks.MONOTONOUS_STONE.get(),
                ModBlocks.MONOTONOUS_BRICKS.get(),
                ModBlocks.THE_CURE_BLOCK.get(),
                ModBlocks.ALTAR_BLOCK.get()
        );
    }
}
