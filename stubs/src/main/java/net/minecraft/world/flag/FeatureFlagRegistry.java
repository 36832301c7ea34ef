// Plain stand-in for the host's class net.minecraft.world.flag.FeatureFlagRegistry (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.flag;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class FeatureFlagRegistry {
    private final Map<String, FeatureFlag> names = new LinkedHashMap<>();

    FeatureFlag create(String name) {
        FeatureFlag flag = new FeatureFlag(name);
        if (names.putIfAbsent(name, flag) != null) {
            throw new IllegalStateException("Duplicate feature flag " + name);
        }
        return flag;
    }

    /** allFlags */
    public FeatureFlagSet m_247355_() {
        return new FeatureFlagSet(new LinkedHashSet<>(names.values()));
    }
}
