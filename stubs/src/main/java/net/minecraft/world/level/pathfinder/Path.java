// Plain stand-in for the host's class net.minecraft.world.level.pathfinder.Path (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
    private final List<Node> nodes;
    private final BlockPos target;
    private final boolean reached;
    private int nextNodeIndex;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = nodes;
        this.target = target;
        this.reached = reached;
    }

    public void advance() {
        ++this.nextNodeIndex;
    }

    public boolean isDone() {
        return this.nextNodeIndex >= this.nodes.size();
    }

    public Node getEndNode() {
        return this.nodes.isEmpty() ? null : this.nodes.get(this.nodes.size() - 1);
    }

    public int getNodeCount() {
        return this.nodes.size();
    }

    public int getNextNodeIndex() {
        return this.nextNodeIndex;
    }

    public Node getNextNode() {
        return this.nodes.get(this.nextNodeIndex);
    }

    /** Where the entity should stand to be on the next node: the block centre (for its width), at the node's height. */
    public Vec3 getNextEntityPos(Entity entity) {
        Node node = this.getNextNode();
        double half = (double) ((int) (entity.m_20205_() + 1.0F)) * 0.5D;
        return new Vec3(node.x + half, node.y, node.z + half);
    }

    @Override
    public String toString() {
        // The game's toString gives only the length.
        return "Path(length=" + this.nodes.size() + ", target=" + this.target + ", reached=" + this.reached + ")";
    }
}
