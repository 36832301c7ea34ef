// Plain stand-in for the host's class net.minecraft.world.flag.FeatureFlags (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.flag;

public class FeatureFlags {
    /** REGISTRY */
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();
    public static final FeatureFlag VANILLA = f_244280_.create("minecraft:vanilla");
    public static final FeatureFlag BUNDLE = f_244280_.create("minecraft:bundle");
}
