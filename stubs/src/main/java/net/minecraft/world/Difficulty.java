// Plain stand-in for the host's class net.minecraft.world.Difficulty (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    private final int id;

    Difficulty(int id) {
        this.id = id;
    }

    /** getId */
    public int m_19028_() {
        return this.id;
    }
}
