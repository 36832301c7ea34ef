// Plain stand-in for the host's class net.minecraft.world.level.block.state.StateHolder (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.state.properties.Property;

// One combination of property values; its siblings are found through the definition's lookup
public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Map<Property<?>, Comparable<?>>, S> lookup;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(values);
    }

    void setLookup(Map<Map<Property<?>, Comparable<?>>, S> lookup) {
        this.lookup = lookup;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.f_61112_);
        }
        return property.m_61709_().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Comparable<?> current = this.values.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.f_61112_);
        }
        if (current.equals(value)) {
            return this.self();
        }
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(this.values);
        wanted.put(property, value);
        // The sibling state is found by hashing the whole value map on each call, where the game
        // reads a neighbour table it builds once; the result is the same.
        S state = this.lookup.get(wanted);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.f_61112_ + ", it is not an allowed value");
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String valueName(Property property, Comparable value) {
        return property.m_6940_(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(this.f_61112_));
        if (!this.values.isEmpty()) {
            sb.append('[');
            sb.append(this.values.entrySet().stream()
                    .map(e -> e.getKey().m_61708_() + "=" + valueName(e.getKey(), e.getValue()))
                    .collect(Collectors.joining(",")));
            sb.append(']');
        }
        return sb.toString();
    }
}
