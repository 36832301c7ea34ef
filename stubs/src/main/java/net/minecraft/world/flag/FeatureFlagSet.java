// Plain stand-in for the host's class net.minecraft.world.flag.FeatureFlagSet (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.flag;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FeatureFlagSet {
    private final Set<FeatureFlag> flags;

    FeatureFlagSet(Set<FeatureFlag> flags) {
        this.flags = Collections.unmodifiableSet(new LinkedHashSet<>(flags));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeatureFlagSet other && other.flags.equals(flags);
    }

    @Override
    public int hashCode() {
        return flags.hashCode();
    }
}
