// Plain stand-in for the host's class net.minecraft.core.Registry (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry of id -> value (the stand-in's implementation is Forge's ForgeRegistry). */
public interface Registry<T> extends java.lang.Iterable<T> {
    /** key(): the key of this registry */
    ResourceKey<? extends Registry<T>> m_123023_();

    /** getKey(value): null when absent */
    ResourceLocation m_7981_(T value);

    /** get(id): null when absent */
    T m_7745_(ResourceLocation id);
}
