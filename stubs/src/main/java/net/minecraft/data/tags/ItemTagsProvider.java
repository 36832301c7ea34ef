// Plain stand-in for the host's class net.minecraft.data.tags.ItemTagsProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;
    private final Map<TagKey<Block>, TagKey<Item>> tagsToCopy = new LinkedHashMap<>();

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.f_256913_, lookupProvider, ItemTagsProvider::key, modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Item>> parentProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.f_256913_, lookupProvider, parentProvider, ItemTagsProvider::key, modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    private static ResourceKey<Item> key(Item item) {
        return ForgeRegistries.ITEMS.getResourceKey(item).orElseThrow(() -> new IllegalStateException("Item " + item + " is not registered"));
    }

    /** copy: the item tag gets every entry of the block tag. */
    protected void m_206421_(TagKey<Block> blockTag, TagKey<Item> itemTag) {
        tagsToCopy.put(blockTag, itemTag);
    }

    @Override
    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        return super.createContentsProvider().thenCombine(blockTags, (provider, lookup) -> {
            tagsToCopy.forEach((blockTag, itemTag) -> {
                RawBuilder target = getOrCreateRawBuilder(itemTag);
                lookup.apply(blockTag).orElseThrow(() -> new IllegalStateException("Missing block tag " + itemTag.f_203868_()))
                        .build().forEach(target::add);
            });
            return provider;
        });
    }
}
