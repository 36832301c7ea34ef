// Plain stand-in for the host's class net.minecraft.world.level.block.state.properties.SlabType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/**
 * Here toString keeps the enum default (TOP); the game's gives the serialized name (top).
 */
public enum SlabType implements StringRepresentable {
    TOP("top"),
    BOTTOM("bottom"),
    DOUBLE("double");

    private final String name;

    SlabType(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }
}
