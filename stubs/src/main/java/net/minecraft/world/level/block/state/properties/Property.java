// Plain stand-in for the host's class net.minecraft.world.level.block.state.properties.Property (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends java.lang.Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) {
        this.clazz = clazz;
        this.name = name;
    }

    public String m_61708_() {
        return this.name;
    }

    public Class<T> m_61709_() {
        return this.clazz;
    }

    public abstract Collection<T> m_6908_();

    public abstract String m_6940_(T value);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Property<?> p && this.clazz.equals(p.clazz) && this.name.equals(p.name)
                && this.m_6908_().equals(p.m_6908_());
    }

    @Override
    public int hashCode() {
        return 31 * this.clazz.hashCode() + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Property{name=" + this.name + ", clazz=" + this.clazz.getSimpleName() + ", values=" + this.m_6908_() + "}";
    }
}
