// Plain stand-in for the host's class net.minecraft.world.flag.FeatureFlag (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.flag;

public class FeatureFlag {
    private final String name;

    FeatureFlag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
