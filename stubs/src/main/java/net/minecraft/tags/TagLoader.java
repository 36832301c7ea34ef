// Plain stand-in for the host's class net.minecraft.tags.TagLoader (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/**
 * Reads tag files from the class path, data/<ns>/tags/<dir>/<path>.json, the way data packs do:
 * every file with that name is merged (a "replace": true file drops what came before it), and
 * "#ns:other" entries pull in the other tag. Resolved tags are cached.
 */
public class TagLoader {
    /**
     * Never cleared, so unlike the game's tag reload, a tag's contents are fixed after its first
     * lookup.
     */
    private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return id != null && values(tag).contains(id);
    }

    public static Set<ResourceLocation> values(TagKey<?> tag) {
        Set<ResourceLocation> cached = CACHE.get(tag);
        if (cached == null) {
            String dir = directory(tag.f_203867_().m_135782_());
            cached = Collections.unmodifiableSet(resolve(dir, tag.f_203868_(), new HashSet<>()));
            CACHE.put(tag, cached);
        }
        return cached;
    }

    // Folder name of a registry's tags: the vanilla ones use plural names
    static String directory(ResourceLocation registry) {
        String path = registry.m_135815_();
        if (!registry.m_135827_().equals("minecraft")) {
            return registry.m_135827_() + "/" + path;
        }
        return switch (path) {
            case "block", "item", "entity_type", "fluid", "game_event" -> path + "s";
            default -> path;
        };
    }

    private static Set<ResourceLocation> resolve(String dir, ResourceLocation id, Set<ResourceLocation> visiting) {
        Set<ResourceLocation> result = new LinkedHashSet<>();
        if (!visiting.add(id)) {
            throw new IllegalStateException("Tag cycle through " + id + " in tags/" + dir);
        }
        String name = "data/" + id.m_135827_() + "/tags/" + dir + "/" + id.m_135815_() + ".json";
        try {
            Enumeration<URL> files = TagLoader.class.getClassLoader().getResources(name);
            while (files.hasMoreElements()) {
                URL url = files.nextElement();
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        result.clear();
                    }
                    if (!json.has("values")) {
                        continue;
                    }
                    for (JsonElement element : json.getAsJsonArray("values")) {
                        // The object form's "required" flag is ignored here; the entry is always
                        // added.
                        String entry = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
                        // A "#" reference to a tag with no file adds nothing here, where vanilla
                        // fails the load; entry ids are not checked against any registry either.
                        if (entry.startsWith("#")) {
                            result.addAll(resolve(dir, new ResourceLocation(entry.substring(1)), visiting));
                        } else {
                            result.add(new ResourceLocation(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't read tag " + name, e);
        }
        visiting.remove(id);
        return result;
    }
}
