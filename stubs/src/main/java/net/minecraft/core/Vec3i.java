// Plain stand-in for the host's class net.minecraft.core.Vec3i (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

public class Vec3i implements java.lang.Comparable<net.minecraft.core.Vec3i> {
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return this.x;
    }

    public int m_123342_() {
        return this.y;
    }

    public int m_123343_() {
        return this.z;
    }

    protected Vec3i m_142451_(int x) {
        this.x = x;
        return this;
    }

    protected Vec3i m_142448_(int y) {
        this.y = y;
        return this;
    }

    protected Vec3i m_142443_(int z) {
        this.z = z;
        return this;
    }

    public double m_123331_(Vec3i other) {
        return this.m_203202_(other.x, other.y, other.z);
    }

    // Squared distance from the block's lower corner to the point
    public double m_203202_(double x, double y, double z) {
        double dx = (double) this.x - x;
        double dy = (double) this.y - y;
        double dz = (double) this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // Squared distance from the block's centre to the point
    public double m_203198_(double x, double y, double z) {
        double dx = (double) this.x + 0.5D - x;
        double dy = (double) this.y + 0.5D - y;
        double dz = (double) this.z + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public int m_123333_(Vec3i other) {
        return Math.abs(other.x - this.x) + Math.abs(other.y - this.y) + Math.abs(other.z - this.z);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vec3i v)) {
            return false;
        }
        return this.x == v.x && this.y == v.y && this.z == v.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public int compareTo(Vec3i other) {
        if (this.y == other.y) {
            return this.z == other.z ? this.x - other.x : this.z - other.z;
        }
        return this.y - other.y;
    }

    @Override
    public String toString() {
        // Gives "[1, 2, 3]" for (1, 2, 3); the game prints the class name with x=, y=, z= fields,
        // so text built from positions differs.
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
