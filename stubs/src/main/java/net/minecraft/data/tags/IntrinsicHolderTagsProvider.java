// Plain stand-in for the host's class net.minecraft.data.tags.IntrinsicHolderTagsProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Tags whose elements are given as the objects themselves; the key extractor names them. */
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;

    public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                       Function<T, ResourceKey<T>> keyExtractor, String modId, ExistingFileHelper existingFileHelper) {
        super(output, registryKey, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor, modId);
    }

    public static class IntrinsicTagAppender<T> extends TagsProvider.TagAppender<T> {
        private final Function<T, ResourceKey<T>> keyExtractor;

        IntrinsicTagAppender(RawBuilder builder, Function<T, ResourceKey<T>> keyExtractor, String modId) {
            super(builder, modId);
            this.keyExtractor = keyExtractor;
        }

        public IntrinsicTagAppender<T> m_255245_(T value) {
            addId(keyExtractor.apply(value).m_135782_());
            return this;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) {
            for (T value : values) {
                m_255245_(value);
            }
            return this;
        }
    }
}
