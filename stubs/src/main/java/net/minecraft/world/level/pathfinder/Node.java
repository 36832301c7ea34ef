// Plain stand-in for the host's class net.minecraft.world.level.pathfinder.Node (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Node {
    public final int x;
    public final int y;
    public final int z;

    public Node(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int distanceManhattan(BlockPos pos) {
        return Math.abs(this.x - pos.m_123341_()) + Math.abs(this.y - pos.m_123342_()) + Math.abs(this.z - pos.m_123343_());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Node n && n.x == this.x && n.y == this.y && n.z == this.z;
    }

    @Override
    public int hashCode() {
        // The game packs the coordinates' bits into its hash instead; equality is unchanged.
        return (this.x * 31 + this.y) * 31 + this.z;
    }

    @Override
    public String toString() {
        return "Node{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }
}
