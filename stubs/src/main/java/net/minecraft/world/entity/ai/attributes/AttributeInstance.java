// Plain stand-in for the host's class net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/** Base value plus modifiers; the value is computed with the game's three operations and the attribute's range. */
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifierById = new LinkedHashMap<>();
    private final Set<AttributeModifier> permanentModifiers = new LinkedHashSet<>();
    private double baseValue;
    private boolean dirty = true;
    private double cachedValue;
    private final Consumer<AttributeInstance> onDirty;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    /** getAttribute */
    public Attribute m_22099_() {
        return this.attribute;
    }

    /** getBaseValue */
    public double m_22115_() {
        return this.baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double value) {
        if (value != this.baseValue) {
            this.baseValue = value;
            this.setDirty();
        }
    }

    /** getModifiers(Operation) */
    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
        Set<AttributeModifier> set = new LinkedHashSet<>();
        for (AttributeModifier modifier : this.modifierById.values()) {
            if (modifier.m_22217_() == operation) {
                set.add(modifier);
            }
        }
        return set;
    }

    /** hasModifier */
    public boolean m_22109_(AttributeModifier modifier) {
        return this.modifierById.get(modifier.m_22209_()) != null;
    }

    private void addModifier(AttributeModifier modifier) {
        if (this.modifierById.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.setDirty();
    }

    /** addTransientModifier */
    public void m_22118_(AttributeModifier modifier) {
        this.addModifier(modifier);
    }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier) {
        this.addModifier(modifier);
        this.permanentModifiers.add(modifier);
    }

    /** removeModifier(AttributeModifier) */
    public void m_22130_(AttributeModifier modifier) {
        this.m_22120_(modifier.m_22209_());
    }

    /** removeModifier(UUID) */
    public void m_22120_(UUID id) {
        AttributeModifier modifier = this.modifierById.remove(id);
        if (modifier != null) {
            this.permanentModifiers.remove(modifier);
            this.setDirty();
        }
    }

    /** getValue */
    public double m_22135_() {
        if (this.dirty) {
            this.cachedValue = this.calculateValue();
            this.dirty = false;
        }
        return this.cachedValue;
    }

    private double calculateValue() {
        double base = this.m_22115_();
        for (AttributeModifier modifier : this.m_22104_(AttributeModifier.Operation.ADDITION)) {
            base += modifier.m_22218_();
        }
        double value = base;
        for (AttributeModifier modifier : this.m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
            value += base * modifier.m_22218_();
        }
        for (AttributeModifier modifier : this.m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            value *= 1.0D + modifier.m_22218_();
        }
        return this.attribute.m_6740_(value);
    }

    /** replaceFrom: copies base value and modifiers of another instance. */
    public void m_22102_(AttributeInstance other) {
        this.baseValue = other.baseValue;
        this.modifierById.clear();
        this.modifierById.putAll(other.modifierById);
        this.permanentModifiers.clear();
        this.permanentModifiers.addAll(other.permanentModifiers);
        this.setDirty();
    }

    protected void setDirty() {
        this.dirty = true;
        // A null onDirty is skipped here; the game's class calls it without a check, so null would
        // throw there.
        if (this.onDirty != null) {
            this.onDirty.accept(this);
        }
    }
}
