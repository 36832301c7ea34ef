/*
 * Generates the mod's item tags under "invasion" by tagging the item forms of blocks, reached
 * through m_5456_ on each block. blockTagLookup is passed straight to the base class.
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
    public CustomTagsProviderI(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTagLookup, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTagLookup,"invasion", existingFileHelper);
    }
    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        this.m_206424_(ItemTags.f_13168_).m_255245_(ModBlocks.VOIDLESS_PLANKS.get().m_5456_());
        // VOIDLESS_STONE's item goes into two tags, f_13166_ and f_13165_, while the planks item
        // goes into one.
        this.m_206424_(ItemTags.f_13166_).m_255245_(ModBlocks.VOIDLESS_STONE.get().m_5456_());
        this.m_206424_(ItemTags.f_13165_).m_255245_(ModBlocks.VOIDLESS_STONE.get().m_5456_());

    }
}
