// Plain stand-in for the host's class net.minecraft.world.Difficulty (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world;

import net.minecraft.util.StringRepresentable;

public enum Difficulty implements StringRepresentable {
    PEACEFUL(0, "peaceful"),
    EASY(1, "easy"),
    NORMAL(2, "normal"),
    HARD(3, "hard");

    private final int id;
    private final String key;

    Difficulty(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public int m_19028_() {
        return this.id;
    }

    public String m_19036_() {
        return this.key;
    }

    public static Difficulty m_19029_(int id) {
        return values()[id % values().length];
    }

    @Override
    public String m_7912_() {
        return this.key;
    }
}
