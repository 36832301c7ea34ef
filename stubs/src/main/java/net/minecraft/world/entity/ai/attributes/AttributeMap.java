// Plain stand-in for the host's class net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

/** An entity's attribute instances, created on first use from its type's supplier. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** getInstance: null when the entity type has no such attribute. */
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance instance = this.attributes.get(attribute);
        if (instance == null) {
            // The no-op callback records nothing; the game's map collects changed client-syncable
            // instances here for syncing.
            instance = this.supplier.m_22250_(changed -> {
            }, attribute);
            if (instance != null) {
                this.attributes.put(attribute, instance);
            }
        }
        return instance;
    }

    /** getValue */
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = this.attributes.get(attribute);
        return instance != null ? instance.m_22135_() : this.supplier.m_22245_(attribute);
    }

    /** getBaseValue */
    public double m_22185_(Attribute attribute) {
        AttributeInstance instance = this.attributes.get(attribute);
        return instance != null ? instance.m_22115_() : this.supplier.m_22253_(attribute);
    }

    /** removeAttributeModifiers */
    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.asMap().forEach((attribute, list) -> {
            AttributeInstance instance = this.m_22146_(attribute);
            if (instance != null) {
                list.forEach(instance::m_22130_);
            }
        });
    }

    /** addTransientAttributeModifiers: each replaces any modifier with its id. */
    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = this.m_22146_(attribute);
            if (instance != null) {
                instance.m_22130_(modifier);
                instance.m_22118_(modifier);
            }
        });
    }

    /** The instances created so far together with every attribute of the supplier (plain accessor). */
    public Collection<AttributeInstance> allInstances() {
        for (Attribute attribute : this.supplier.attributes()) {
            this.m_22146_(attribute);
        }
        return this.attributes.values();
    }
}
