// Plain stand-in for the host's class net.minecraftforge.registries.RegistryObject (Forge), written from the mod's callers.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A reference to a registry entry by id; its value is whatever the registry holds under that id now. */
public final class RegistryObject<T> implements java.util.function.Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;

    private RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey, String modid) {
        return new RegistryObject<>(name, registryKey);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private T value() {
        return (T) ForgeRegistries.registry((ResourceKey) registryKey).getValue(name);
    }

    /** The entry; throws while its registry event has not filled it. */
    @Override
    public T get() {
        T value = value();
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof RegistryObject<?> other && name.equals(other.name) && registryKey.equals(other.registryKey);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
