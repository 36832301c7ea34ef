// Plain stand-in for the host's class net.minecraft.data.tags.TagsProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<Void> contentsDone = new CompletableFuture<>();
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final Map<ResourceLocation, RawBuilder> builders = new LinkedHashMap<>();
    protected final String modId;
    protected final ExistingFileHelper existingFileHelper;
    private final ExistingFileHelper.IResourceType resourceType;

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        String tagDir = tagDir(registryKey);
        this.pathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, tagDir);
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.existingFileHelper = existingFileHelper;
        this.resourceType = new ExistingFileHelper.ResourceType(PackOutput.Target.DATA_PACK, ".json", tagDir);
    }

    /** TagManager.getTagDir: vanilla's plural folders for the common registries, tags/<ns>/<path> for modded ones. */
    private static String tagDir(ResourceKey<?> registryKey) {
        ResourceLocation id = registryLocation(registryKey);
        if (id.m_135827_().equals("minecraft")) {
            switch (id.m_135815_()) {
                case "block": return "tags/blocks";
                case "entity_type": return "tags/entity_types";
                case "fluid": return "tags/fluids";
                case "game_event": return "tags/game_events";
                case "item": return "tags/items";
                default: return "tags/" + id.m_135815_();
            }
        }
        return "tags/" + id.m_135827_() + "/" + id.m_135815_();
    }

    private static ResourceLocation registryLocation(ResourceKey<?> registryKey) {
        return registryKey.m_135782_();
    }

    @Override
    public String m_6055_() {
        return "Tags for " + registryLocation(registryKey) + " mod id " + modId;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** Plain: whether an element id exists in the provider's registry. */
    protected boolean elementExists(ResourceLocation id) {
        return ForgeRegistries.registry(registryKey).containsKey(id);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        return createContentsProvider().thenApply(provider -> {
            contentsDone.complete(null);
            return provider;
        }).thenCompose(provider -> {
            List<CompletableFuture<?>> writes = new ArrayList<>();
            for (Map.Entry<ResourceLocation, RawBuilder> entry : builders.entrySet()) {
                ResourceLocation id = entry.getKey();
                RawBuilder builder = entry.getValue();
                // Checks ids in the Forge registry for registryKey, whereas the game checks them
                // in the registry from the lookup provider handed to this step, so that provider
                // goes unused here.
                List<Entry> missing = builder.entries.stream().filter(e -> !elementExists(e.id)).toList();
                if (!missing.isEmpty()) {
                    throw new IllegalArgumentException(String.format(Locale.ROOT, "Couldn't define tag %s as it is missing following references: %s",
                            id, missing.stream().map(Entry::toString).collect(Collectors.joining(","))));
                }
                writes.add(DataProvider.m_253162_(output, builder.toJson(), pathProvider.m_245731_(id)));
            }
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    protected RawBuilder getOrCreateRawBuilder(TagKey<T> tag) {
        ResourceLocation id = tag.f_203868_();
        if (existingFileHelper != null) {
            existingFileHelper.trackGenerated(id, resourceType);
        }
        return builders.computeIfAbsent(id, key -> new RawBuilder());
    }

    /** createContentsProvider: rebuilds the tag builders from addTags. */
    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        return lookupProvider.thenApply(provider -> {
            builders.clear();
            m_6577_(provider);
            return provider;
        });
    }

    /** contentsGetter: the built tags, available once this provider has added its tags. */
    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contentsDone.thenApply(ignored -> key -> Optional.ofNullable(builders.get(key.f_203868_())));
    }

    /** Looks a tag's raw builder up by its key. */
    @FunctionalInterface
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<RawBuilder>> {
    }

    /** One tag entry: an element id (the mod adds no tag references). */
    public record Entry(ResourceLocation id) {
        @Override
        public String toString() {
            return id.toString();
        }
    }

    /** Plain stand-in of net.minecraft.tags.TagBuilder: the entries of one tag file. */
    public static class RawBuilder {
        private final List<Entry> entries = new ArrayList<>();

        public RawBuilder add(Entry entry) {
            entries.add(entry);
            return this;
        }

        /** The tag file JSON as the game writes it. */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            JsonArray values = new JsonArray();
            entries.forEach(entry -> values.add(entry.toString()));
            json.add("values", values);
            return json;
        }
    }

    public static class TagAppender<T> {
        private final RawBuilder builder;
        private final String modId;

        protected TagAppender(RawBuilder builder, String modId) {
            this.builder = builder;
            this.modId = modId;
        }

        /** Plain: adds an element by id. */
        protected TagAppender<T> addId(ResourceLocation id) {
            builder.add(new Entry(id));
            return this;
        }
    }
}
