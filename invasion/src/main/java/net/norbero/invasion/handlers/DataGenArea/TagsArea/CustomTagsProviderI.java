/*
 * Builds item tag data for the "invasion" namespace from six statements. Each takes a block from
 * ModBlocks, turns it into the value its m_5456_ returns and places that under an ItemTags
 * constant. The parent ItemTagsProvider also receives a block tag lookup future, which this class
 * passes on without reading.
 */
package net.norbero.invasion.handlers.DataGenArea.TagsArea;

import java.util.concurrent.CompletableFuture;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomTagsProviderI extends ItemTagsProvider {

    /**
     * Takes the block tag lookup as a future and hands it unchanged to the parent, together with
     * the literal mod id "invasion".
     */
    public CustomTagsProviderI(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTagLookup, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTagLookup, "invasion", existingFileHelper);
    }

    /**
     * The provider argument goes unused, and each value is derived from its block at the moment
     * this method runs.
     */
    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        this.m_206424_(ItemTags.f_13168_).m_255245_(ModBlocks.MONOTONOUS_PLANKS.get().m_5456_());
        this.m_206424_(ItemTags.f_13182_).m_255245_(ModBlocks.MONOTONOUS_LOG.get().m_5456_());
        // MONOTONOUS_STONE is added under two constants, f_13166_ and f_13165_, so removing it
        // means editing both lines.
        this.m_206424_(ItemTags.f_13166_).m_255245_(ModBlocks.MONOTONOUS_STONE.get().m_5456_());
        this.m_206424_(ItemTags.f_13165_).m_255245_(ModBlocks.MONOTONOUS_STONE.get().m_5456_());
        this.m_206424_(ItemTags.f_13169_).m_255245_(ModBlocks.MONOTONOUS_BRICKS.get().m_5456_());
        this.m_206424_(ItemTags.f_13143_).m_255245_(ModBlocks.MONOTONOUS_LEAVES.get().m_5456_());
    }
}
