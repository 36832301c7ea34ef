// Plain stand-in for the host's class net.minecraft.world.level.block.state.properties.Half (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum Half implements StringRepresentable {
    TOP("top"),
    BOTTOM("bottom");

    private final String name;

    Half(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }
}
