// Plain stand-in for the host's class net.minecraftforge.registries.ForgeRegistry (Forge), written from the mod's callers.
package net.minecraftforge.registries;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A plain registry: id -> value in registration order. Vanilla entries come in through class
 * initialisation; mod entries through {@link RegisterEvent} and are dropped by {@link #clearModEntries()}
 * when the launcher starts the game again in the same JVM.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Set<ResourceLocation> modEntries = new HashSet<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (id == null || value == null) {
            throw new IllegalArgumentException("Can't register a null id or value in " + getRegistryName() + ": " + id);
        }
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + getRegistryName());
        }
        ResourceLocation old = byValue.get(value);
        if (old != null) {
            throw new IllegalStateException("The object " + value + " has been registered twice in " + getRegistryName()
                    + ", as " + old + " and as " + id);
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    /** Plain: registers an entry of a mod (dropped again by {@link #clearModEntries()}). */
    synchronized void registerModEntry(ResourceLocation id, V value) {
        register(id, value);
        modEntries.add(id);
    }

    /** Plain: drops every mod entry, keeping the vanilla ones. */
    public synchronized void clearModEntries() {
        for (ResourceLocation id : modEntries) {
            V value = byId.remove(id);
            if (value != null) {
                byValue.remove(value);
            }
        }
        modEntries.clear();
    }

    public synchronized boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    /**
     * An absent id gives null here for every registry, whereas in Forge a registry with a default
     * entry, such as blocks or items, returns that default instead.
     */
    @Override
    public synchronized V getValue(ResourceLocation id) {
        return byId.get(id);
    }

    /**
     * An unregistered value gives null here, whereas in Forge a registry with a default entry
     * returns that default's id.
     */
    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        ResourceLocation id = getKey(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.m_135785_(key, id));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableCollection(new java.util.ArrayList<>(byId.values()));
    }

    public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> entries = new LinkedHashSet<>();
        byId.forEach((id, value) -> entries.add(new AbstractMap.SimpleImmutableEntry<>(ResourceKey.m_135785_(key, id), value)));
        return Collections.unmodifiableSet(entries);
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + getRegistryName() + "]";
    }
}
