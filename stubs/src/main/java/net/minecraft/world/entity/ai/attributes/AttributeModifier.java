// Plain stand-in for the host's class net.minecraft.world.entity.ai.attributes.AttributeModifier (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double amount;
    private final Operation operation;
    private final String name;
    private final UUID id;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    /** getId */
    public UUID m_22209_() {
        return this.id;
    }

    /** getOperation */
    public Operation m_22217_() {
        return this.operation;
    }

    /** getAmount */
    public double m_22218_() {
        return this.amount;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AttributeModifier modifier && this.id.equals(modifier.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name + "', id=" + this.id + "}";
    }

    /**
     * Operation here carries no numeric value or fromValue lookup, unlike the game's enum, which
     * numbers the three operations 0, 1 and 2.
     */
    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL
    }
}
