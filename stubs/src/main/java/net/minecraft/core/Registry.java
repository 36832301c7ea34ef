// Plain stand-in for the host's class net.minecraft.core.Registry (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

/** A registry of id -> value (the stand-in's implementation is Forge's ForgeRegistry). */
public interface Registry<T> extends java.lang.Iterable<T> {
}
