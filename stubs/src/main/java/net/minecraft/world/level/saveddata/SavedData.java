// Plain stand-in for the host's class net.minecraft.world.level.saveddata.SavedData (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        this.m_77760_(true);
    }

    public void m_77760_(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean m_77764_() {
        return this.dirty;
    }

    // Writes {data: ..., DataVersion: 3465} as gzip NBT, when dirty, and clears the flag
    public void m_77757_(File file) {
        if (!this.m_77764_()) {
            return;
        }
        CompoundTag root = new CompoundTag();
        root.m_128365_("data", this.m_7176_(new CompoundTag()));
        root.m_128405_("DataVersion", 3465);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            NbtIo.m_128944_(root, file);
        } catch (IOException e) {
            // The game only logs a failed write and still clears the flag; this throws.
            throw new IllegalStateException("Could not save data " + file, e);
        }
        this.m_77760_(false);
    }
}
