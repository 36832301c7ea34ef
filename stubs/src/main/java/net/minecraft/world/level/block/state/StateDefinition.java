// Plain stand-in for the host's class net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.level.block.state.properties.Property;

// Every combination of the owner's property values, built once
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final Map<String, Property<?>> propertiesByName;
    private final List<S> states;

    protected StateDefinition(O owner, Factory<O, S> factory, Map<String, Property<?>> propertiesByName) {
        this.owner = owner;
        this.propertiesByName = Collections.unmodifiableMap(propertiesByName);
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> property : propertiesByName.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.m_6908_()) {
                    Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>(partial);
                    map.put(property, value);
                    next.add(map);
                }
            }
            combinations = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> lookup = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> values : combinations) {
            S state = factory.create(owner, values);
            lookup.put(new HashMap<>(values), state);
            list.add(state);
        }
        for (S state : list) {
            state.setLookup(lookup);
        }
        this.states = Collections.unmodifiableList(list);
    }

    public List<S> m_61056_() {
        return this.states;
    }

    public S m_61090_() {
        return this.states.get(0);
    }

    /** The property of that name, or null. */
    @Nullable
    public Property<?> getProperty(String name) {
        return this.propertiesByName.get(name);
    }

    @Override
    public String toString() {
        return "StateDefinition{block=" + this.owner + ", properties=" + this.propertiesByName.keySet() + "}";
    }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Unlike the game's builder, this one does not check that property names and value names
         * use only lowercase letters, digits and underscores. It checks only that a property has
         * more than one value and that its name is not a duplicate.
         */
        public Builder<O, S> m_61104_(Property<?>... properties) {
            for (Property<?> property : properties) {
                if (property.m_6908_().size() <= 1) {
                    throw new IllegalArgumentException(this.owner + " attempted use property " + property.m_61708_() + " with <= 1 possible values");
                }
                if (this.properties.containsKey(property.m_61708_())) {
                    throw new IllegalArgumentException(this.owner + " has duplicate property: " + property.m_61708_());
                }
                this.properties.put(property.m_61708_(), property);
            }
            return this;
        }

        public StateDefinition<O, S> m_61101_(Factory<O, S> factory) {
            return new StateDefinition<>(this.owner, factory, this.properties);
        }
    }
}
