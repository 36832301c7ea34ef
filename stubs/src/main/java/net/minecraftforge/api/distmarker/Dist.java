// Plain stand-in for the host's class net.minecraftforge.api.distmarker.Dist (Forge), written from the mod's callers.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER;
}
