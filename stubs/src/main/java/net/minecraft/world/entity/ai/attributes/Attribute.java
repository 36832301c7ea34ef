// Plain stand-in for the host's class net.minecraft.world.entity.ai.attributes.Attribute (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    /** getDefaultValue */
    public double m_22082_() {
        return this.defaultValue;
    }

    /** sanitizeValue */
    public double m_6740_(double value) {
        return value;
    }

    @Override
    public String toString() {
        return this.descriptionId;
    }
}
