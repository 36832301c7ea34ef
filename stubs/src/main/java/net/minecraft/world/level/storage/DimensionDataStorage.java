// Plain stand-in for the host's class net.minecraft.world.level.storage.DimensionDataStorage (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

// Named saved data of a level, kept in <world>/data/<name>.dat
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    private File getDataFile(String name) {
        return new File(this.dataFolder, name + ".dat");
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        T data = this.m_164858_(loader, name);
        if (data != null) {
            return data;
        }
        T created = factory.get();
        this.m_164855_(name, created);
        return created;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> loader, String name) {
        SavedData data = this.cache.get(name);
        if (data == null && !this.cache.containsKey(name)) {
            data = this.readSavedData(loader, name);
            this.cache.put(name, data);
        }
        return (T) data;
    }

    @Nullable
    private <T extends SavedData> T readSavedData(Function<CompoundTag, T> loader, String name) {
        File file = this.getDataFile(name);
        if (!file.exists()) {
            return null;
        }
        try {
            // The tag is read as stored, with no DataVersion upgrade as the game does. A read
            // error throws here, where the game logs it and returns null, so that the factory
            // supplies fresh data.
            CompoundTag root = NbtIo.m_128937_(file);
            return loader.apply(root.m_128469_("data"));
        } catch (IOException e) {
            throw new IllegalStateException("Error loading saved data: " + name, e);
        }
    }

    public void m_164855_(String name, SavedData data) {
        this.cache.put(name, data);
    }

    // Writes every dirty entry to its file
    public void save() {
        this.cache.forEach((name, data) -> {
            if (data != null) {
                data.m_77757_(this.getDataFile(name));
            }
        });
    }
}
