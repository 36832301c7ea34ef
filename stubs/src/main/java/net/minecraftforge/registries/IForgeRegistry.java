// Plain stand-in for the host's class net.minecraftforge.registries.IForgeRegistry (Forge), written from the mod's callers.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /** Registering an id or a value twice throws. */
    void register(ResourceLocation key, V value);

    /** null when absent */
    V getValue(ResourceLocation key);

    /** null when absent */
    ResourceLocation getKey(V value);

    Optional<ResourceKey<V>> getResourceKey(V value);

    Collection<V> getValues();
}
