// Plain stand-in for the host's class net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

// A shape is a plain list of boxes in block-local coordinates
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    public boolean m_83281_() {
        return this.boxes.isEmpty();
    }

    public List<AABB> m_83299_() {
        return this.boxes;
    }

    public AABB m_83215_() {
        if (this.boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        AABB bounds = this.boxes.get(0);
        for (AABB box : this.boxes) {
            bounds = bounds.m_82367_(box);
        }
        return bounds;
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        List<AABB> moved = new ArrayList<>();
        for (AABB box : this.boxes) {
            moved.add(box.m_82386_(x, y, z));
        }
        return new VoxelShape(moved);
    }

    public double m_83288_(Direction.Axis axis) {
        double min = Double.POSITIVE_INFINITY;
        for (AABB box : this.boxes) {
            min = Math.min(min, axis.m_6150_(box.f_82288_, box.f_82289_, box.f_82290_));
        }
        return min;
    }

    public double m_83297_(Direction.Axis axis) {
        double max = Double.NEGATIVE_INFINITY;
        for (AABB box : this.boxes) {
            max = Math.max(max, axis.m_6150_(box.f_82291_, box.f_82292_, box.f_82293_));
        }
        return max;
    }

    // Ray against the shape placed at pos; nearest hit or null
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        BlockHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (AABB box : this.boxes) {
            AABB placed = box.m_82338_(pos);
            Optional<Vec3> hit = placed.m_82371_(from, to);
            if (hit.isPresent()) {
                double dist = hit.get().m_82557_(from);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new BlockHitResult(hit.get(), faceOf(placed, hit.get(), from), pos, placed.m_82390_(from));
                }
            }
        }
        return best;
    }

    private static Direction faceOf(AABB box, Vec3 hit, Vec3 from) {
        double eps = 1.0E-7D;
        if (Math.abs(hit.f_82479_ - box.f_82288_) < eps) return Direction.WEST;
        if (Math.abs(hit.f_82479_ - box.f_82291_) < eps) return Direction.EAST;
        if (Math.abs(hit.f_82480_ - box.f_82289_) < eps) return Direction.DOWN;
        if (Math.abs(hit.f_82480_ - box.f_82292_) < eps) return Direction.UP;
        if (Math.abs(hit.f_82481_ - box.f_82290_) < eps) return Direction.NORTH;
        if (Math.abs(hit.f_82481_ - box.f_82293_) < eps) return Direction.SOUTH;
        Vec3 d = from.m_82546_(hit);
        return Direction.m_122372_((float) d.f_82479_, (float) d.f_82480_, (float) d.f_82481_);
    }

    @Override
    public String toString() {
        return "VoxelShape" + this.boxes;
    }
}
