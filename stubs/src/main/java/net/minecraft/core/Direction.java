// Plain stand-in for the host's class net.minecraft.core.Direction (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

/**
 * Keeps only opposite, name, axis and step; the game's Direction also has 2D data values, an
 * AxisDirection and a richer Axis.
 */
public enum Direction implements StringRepresentable {
    DOWN(1, "down", Axis.Y, new Vec3i(0, -1, 0)),
    UP(0, "up", Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(3, "north", Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(2, "south", Axis.Z, new Vec3i(0, 0, 1)),
    WEST(5, "west", Axis.X, new Vec3i(-1, 0, 0)),
    EAST(4, "east", Axis.X, new Vec3i(1, 0, 0));

    private final int oppositeIndex;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int oppositeIndex, String name, Axis axis, Vec3i normal) {
        this.oppositeIndex = oppositeIndex;
        this.name = name;
        this.axis = axis;
        this.normal = normal;
    }

    public Direction m_122424_() {
        return values()[this.oppositeIndex];
    }

    public int m_122429_() {
        return this.normal.m_123341_();
    }

    public int m_122430_() {
        return this.normal.m_123342_();
    }

    public int m_122431_() {
        return this.normal.m_123343_();
    }

    public Axis m_122434_() {
        return this.axis;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public enum Axis {
        X,
        Y,
        Z
    }
}
