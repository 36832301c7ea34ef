// Plain stand-in for the host's class net.minecraft.stats.StatType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> map = new IdentityHashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    /** get: the one Stat of this type for the value */
    public Stat<T> m_12902_(T value) {
        return map.computeIfAbsent(value, v -> new Stat<>(this, v));
    }
}
