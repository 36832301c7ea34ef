// Plain stand-in for the host's class net.minecraft.stats.Stat (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    protected Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }
}
