// Plain stand-in for the host's class net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Straight-line navigation: a path is the row of blocks from the mob to the target; each tick the next node goes to the move control. */
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected Path f_26496_;
    protected double f_26497_;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    /** Whether paths and moves may change height (climbers); ground paths stay at the mob's height. */
    public boolean allowsVerticalMoves() {
        return false;
    }

    public Path m_26524_(double x, double y, double z, int accuracy) {
        return this.m_7864_(BlockPos.m_274561_(x, y, z), accuracy);
    }

    public Path m_7864_(BlockPos pos, int accuracy) {
        return this.createStraightPath(pos, 8, accuracy);
    }

    public Path m_6570_(Entity entity, int accuracy) {
        return this.createStraightPath(entity.m_20183_(), 16, accuracy);
    }

    /** Nodes one block apart on the line to the target; ends at the first node within accuracy (Manhattan) or beyond the follow range. */
    protected Path createStraightPath(BlockPos target, int regionOffset, int accuracy) {
        if (target == null) {
            return null;
        }
        AttributeInstance followRange = this.f_26494_.m_21051_(Attributes.f_22277_);
        double range = followRange == null ? 16.0D : followRange.m_22135_();
        BlockPos start = this.f_26494_.m_20183_();
        boolean vertical = this.allowsVerticalMoves();
        int dx = target.m_123341_() - start.m_123341_();
        int dy = vertical ? target.m_123342_() - start.m_123342_() : 0;
        int dz = target.m_123343_() - start.m_123343_();
        int steps = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
        List<Node> nodes = new ArrayList<>();
        boolean reached = false;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0.0D : (double) i / steps;
            Node node = new Node(start.m_123341_() + (int) Math.round(dx * t), start.m_123342_() + (int) Math.round(dy * t), start.m_123343_() + (int) Math.round(dz * t));
            double fx = node.x - start.m_123341_(), fy = node.y - start.m_123342_(), fz = node.z - start.m_123343_();
            if (i > 0 && Math.sqrt(fx * fx + fy * fy + fz * fz) > range) {
                break;
            }
            nodes.add(node);
            if (node.distanceManhattan(target) <= accuracy) {
                reached = true;
                break;
            }
        }
        return new Path(nodes, target, reached);
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return this.m_26536_(this.m_26524_(x, y, z, 1), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        Path path = this.m_6570_(entity, 1);
        return path != null && this.m_26536_(path, speed);
    }

    public boolean m_26536_(Path path, double speed) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        // The game keeps its current path if the new one matches it; here it is always replaced.
        this.f_26496_ = path;
        if (this.m_26571_()) {
            return false;
        }
        this.f_26497_ = speed;
        return true;
    }

    public void m_26517_(double speed) {
        this.f_26497_ = speed;
    }

    public boolean m_26571_() {
        return this.f_26496_ == null || this.f_26496_.isDone();
    }

    public void m_26573_() {
        this.f_26496_ = null;
    }

    public void m_7638_() {
        if (this.m_26571_()) {
            return;
        }
        // The game also runs stuck detection here; this stub does not.
        this.followThePath();
        if (!this.m_26571_()) {
            Vec3 next = this.f_26496_.getNextEntityPos(this.f_26494_);
            this.f_26494_.m_21566_().m_6849_(next.f_82479_, next.f_82480_, next.f_82481_, this.f_26497_);
        }
    }

    /** Advances past the next node once the mob stands on it (within half its width, or 0.75 minus that for small mobs), or is in its block and more nodes follow. */
    protected void followThePath() {
        float width = this.f_26494_.m_20205_();
        double maxDistance = width > 0.75F ? width / 2.0F : 0.75F - width / 2.0F;
        Vec3 next = this.f_26496_.getNextEntityPos(this.f_26494_);
        double ddx = Math.abs(this.f_26494_.m_20185_() - next.f_82479_);
        double ddy = Math.abs(this.f_26494_.m_20186_() - next.f_82480_);
        double ddz = Math.abs(this.f_26494_.m_20189_() - next.f_82481_);
        Node node = this.f_26496_.getNextNode();
        BlockPos here = this.f_26494_.m_20183_();
        boolean inNodeBlock = node.x == here.m_123341_() && node.z == here.m_123343_() && (!this.allowsVerticalMoves() || node.y == here.m_123342_());
        boolean hasMore = this.f_26496_.getNextNodeIndex() + 1 < this.f_26496_.getNodeCount();
        if (ddx < maxDistance && ddz < maxDistance && ddy < 1.0D || inNodeBlock && hasMore) {
            this.f_26496_.advance();
        }
    }
}
