// Plain stand-in for the host's class net.minecraft.world.level.block.state.properties.DoubleBlockHalf (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable {
    UPPER,
    LOWER;

    @Override
    public String m_7912_() {
        return this == UPPER ? "upper" : "lower";
    }

    @Override
    public String toString() {
        return this.m_7912_();
    }
}
