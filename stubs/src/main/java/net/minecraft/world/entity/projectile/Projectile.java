// Plain stand-in for the host's class net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A shot entity with an owner. The hit test (findHit) runs along the move of a tick: the first
 * block on the segment that blocks motion (so not water, plants or fire) and the nearest entity whose
 * box (grown by 0.3) the segment crosses; the nearer of the two is hit.
 */
public abstract class Projectile extends net.minecraft.world.entity.Entity {
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(Entity owner) {
        if (owner != null) {
            this.cachedOwner = owner;
        }
    }

    /** getOwner */
    public Entity m_19749_() {
        // A removed owner gives null here, while the game's Projectile looks the owner up again by
        // its UUID on the server.
        return this.cachedOwner != null && !this.cachedOwner.m_213877_() ? this.cachedOwner : null;
    }

    @Override
    public void m_8119_() {
        if (!this.leftOwner) {
            Entity owner = this.m_19749_();
            this.leftOwner = owner == null || !intersects(owner.m_20191_().m_82400_(1.0D), this.m_20191_());
        }
        super.m_8119_();
    }

    /** shoot: sets the motion along the direction at the velocity, spread by the inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        // A near-zero direction is kept as it is (divided by 1), where the game's normalize would
        // give a zero vector before the spread is added.
        if (length < 1.0E-4D) {
            length = 1.0D;
        }
        double dx = x / length + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.0172275D * (double) inaccuracy;
        double dy = y / length + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.0172275D * (double) inaccuracy;
        double dz = z / length + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.0172275D * (double) inaccuracy;
        Vec3 motion = new Vec3(dx * velocity, dy * velocity, dz * velocity);
        this.m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        this.m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0D / Math.PI)));
        this.m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * (180.0D / Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    /** shootFromRotation: shoots along the shooter's view angles and adds the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double rad = Math.PI / 180.0D;
        double x = -Math.sin(yRot * rad) * Math.cos(xRot * rad);
        double y = -Math.sin((xRot + zOffset) * rad);
        double z = Math.cos(yRot * rad) * Math.cos(xRot * rad);
        this.m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    /** canHitEntity: pickable (living), alive, not a spectator, and not the owner until the projectile has left it. */
    protected boolean m_5603_(Entity target) {
        if (!target.m_6087_() || target.m_5833_() || !target.m_6084_() || target == this) {
            return false;
        }
        Entity owner = this.m_19749_();
        // Only the owner itself is skipped, while the game's Projectile also skips entities riding
        // the same vehicle as the owner until it has left.
        return owner == null || this.leftOwner || owner != target;
    }

    /** onHit: dispatches to onHitEntity / onHitBlock. */
    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            this.m_5790_(entityHit);
        } else if (result instanceof BlockHitResult blockHit) {
            this.m_8060_(blockHit);
        }
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult result) {
    }

    /** onHitBlock */
    protected void m_8060_(BlockHitResult result) {
    }

    /** The first thing hit on the move from the current position by the motion, or null. */
    protected HitResult findHit(Vec3 motion) {
        Level level = this.m_9236_();
        double sx = this.m_20185_();
        double sy = this.m_20186_();
        double sz = this.m_20189_();
        double mx = motion.f_82479_;
        double my = motion.f_82480_;
        double mz = motion.f_82481_;
        double length = Math.sqrt(mx * mx + my * my + mz * mz);
        double blockT = Double.MAX_VALUE;
        BlockHitResult blockHit = null;
        if (length > 0.0D) {
            // Points are sampled every 0.05 along the move, and a cell counts as hit when its
            // state blocks motion; the game clips the ray exactly against block collision shapes,
            // so slabs, stairs and block edges can give other results.
            int steps = Math.max(1, (int) Math.ceil(length / 0.05D));
            BlockPos previous = new BlockPos(floor(sx), floor(sy), floor(sz));
            for (int i = 1; i <= steps; ++i) {
                double t = (double) i / (double) steps;
                double px = sx + mx * t;
                double py = sy + my * t;
                double pz = sz + mz * t;
                BlockPos pos = new BlockPos(floor(px), floor(py), floor(pz));
                if (!pos.equals(previous) && level.m_8055_(pos).m_280555_()) {
                    blockT = t;
                    blockHit = new BlockHitResult(new Vec3(px, py, pz), faceEntered(previous, pos), pos, false);
                    break;
                }
                previous = pos;
            }
        }
        AABB swept = this.m_20191_().m_82377_(Math.abs(mx) + 1.0D, Math.abs(my) + 1.0D, Math.abs(mz) + 1.0D);
        List<Entity> candidates = level.m_45976_(Entity.class, swept);
        Entity hitEntity = null;
        double entityT = Double.MAX_VALUE;
        for (Entity candidate : candidates) {
            if (!this.m_5603_(candidate)) {
                continue;
            }
            double t = segmentHit(candidate.m_20191_().m_82400_(0.3D), sx, sy, sz, mx, my, mz);
            if (t >= 0.0D && t < entityT) {
                entityT = t;
                hitEntity = candidate;
            }
        }
        if (hitEntity != null && entityT <= blockT) {
            return new EntityHitResult(hitEntity);
        }
        return blockHit;
    }

    private static Direction faceEntered(BlockPos from, BlockPos to) {
        if (from.m_123342_() > to.m_123342_()) {
            return Direction.UP;
        } else if (from.m_123342_() < to.m_123342_()) {
            return Direction.DOWN;
        } else if (from.m_123341_() < to.m_123341_()) {
            return Direction.WEST;
        } else if (from.m_123341_() > to.m_123341_()) {
            return Direction.EAST;
        } else if (from.m_123343_() < to.m_123343_()) {
            return Direction.NORTH;
        }
        return Direction.SOUTH;
    }

    /** Fraction (0..1) of the segment at which it enters the box (0 when it starts inside), or -1. */
    private static double segmentHit(AABB box, double sx, double sy, double sz, double mx, double my, double mz) {
        double tMin = 0.0D;
        double tMax = 1.0D;
        double[] start = {sx, sy, sz};
        double[] delta = {mx, my, mz};
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        for (int axis = 0; axis < 3; ++axis) {
            if (Math.abs(delta[axis]) < 1.0E-9D) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) {
                    return -1.0D;
                }
            } else {
                double t1 = (min[axis] - start[axis]) / delta[axis];
                double t2 = (max[axis] - start[axis]) / delta[axis];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) {
                    return -1.0D;
                }
            }
        }
        return tMin;
    }

    static boolean intersects(AABB a, AABB b) {
        return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_ && a.f_82289_ < b.f_82292_ && a.f_82292_ > b.f_82289_
                && a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
    }

    @Override
    protected void m_8097_() {
    }
}
