package net.norbero.invasion.blocks;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Block state properties shared by the mod's blocks.
 */
public class CStatesProvider {
    // Whether an infection block still takes random ticks; "active" in the block state
    public static final BooleanProperty Active = BooleanProperty.m_61465_("active");
}
