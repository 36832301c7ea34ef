// Plain stand-in for the host's class net.minecraft.data.DataProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.common.hash.Hashing;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

public interface DataProvider {
    /** The game's key order: "type" first, "parent" second, then the other keys alphabetically. */
    Comparator<String> f_236070_ = Comparator.<String>comparingInt(key -> key.equals("type") ? 0 : key.equals("parent") ? 1 : 2)
            .thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> m_213708_(CachedOutput output);

    String m_6055_();

    /** saveStable: writes the JSON with sorted keys and two-space indentation. */
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        // Runs on the common fork-join pool, whereas the game runs this write on its own
        // background executor.
        return CompletableFuture.runAsync(() -> {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                JsonWriter writer = new JsonWriter(new OutputStreamWriter(bytes, StandardCharsets.UTF_8));
                writer.setSerializeNulls(false);
                writer.setIndent("  ");
                writeValue(writer, json);
                writer.flush();
                byte[] data = bytes.toByteArray();
                output.m_213871_(path, data, Hashing.sha1().hashBytes(data));
            } catch (IOException e) {
                throw new UncheckedIOException("Failed to save file to " + path, e);
            }
        });
    }

    private static void writeValue(JsonWriter writer, JsonElement json) throws IOException {
        if (json == null || json.isJsonNull()) {
            writer.nullValue();
        } else if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                writer.value(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                writer.value(primitive.getAsBoolean());
            } else {
                writer.value(primitive.getAsString());
            }
        } else if (json.isJsonArray()) {
            writer.beginArray();
            for (JsonElement element : json.getAsJsonArray()) {
                writeValue(writer, element);
            }
            writer.endArray();
        } else {
            writer.beginObject();
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(json.getAsJsonObject().entrySet());
            entries.sort(Map.Entry.comparingByKey(f_236070_));
            for (Map.Entry<String, JsonElement> entry : entries) {
                writer.name(entry.getKey());
                writeValue(writer, entry.getValue());
            }
            writer.endObject();
        }
    }
}
