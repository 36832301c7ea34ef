// Plain stand-in for the host's class net.minecraft.core.HolderLookup (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

public interface HolderLookup<T> {
    public interface Provider {
    }
}
