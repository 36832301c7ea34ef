// Plain stand-in for the host's class net.minecraft.world.phys.AABB (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB(Vec3 from, Vec3 to) {
        this(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_);
    }

    public static AABB m_165882_(Vec3 center, double xSize, double ySize, double zSize) {
        return new AABB(center.f_82479_ - xSize / 2.0D, center.f_82480_ - ySize / 2.0D, center.f_82481_ - zSize / 2.0D,
                center.f_82479_ + xSize / 2.0D, center.f_82480_ + ySize / 2.0D, center.f_82481_ + zSize / 2.0D);
    }

    public static AABB m_82333_(Vec3 corner) {
        return new AABB(corner.f_82479_, corner.f_82480_, corner.f_82481_, corner.f_82479_ + 1.0D, corner.f_82480_ + 1.0D, corner.f_82481_ + 1.0D);
    }

    public double m_82362_() {
        return this.f_82291_ - this.f_82288_;
    }

    public double m_82376_() {
        return this.f_82292_ - this.f_82289_;
    }

    public double m_82385_() {
        return this.f_82293_ - this.f_82290_;
    }

    public double m_82309_() {
        return (this.m_82362_() + this.m_82376_() + this.m_82385_()) / 3.0D;
    }

    public Vec3 m_82399_() {
        return new Vec3((this.f_82288_ + this.f_82291_) / 2.0D, (this.f_82289_ + this.f_82292_) / 2.0D, (this.f_82290_ + this.f_82293_) / 2.0D);
    }

    public AABB m_82377_(double x, double y, double z) {
        return new AABB(this.f_82288_ - x, this.f_82289_ - y, this.f_82290_ - z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
    }

    public AABB m_82400_(double value) {
        return this.m_82377_(value, value, value);
    }

    public AABB m_82406_(double value) {
        return this.m_82400_(-value);
    }

    public AABB m_82363_(double x, double y, double z) {
        double minX = this.f_82288_, minY = this.f_82289_, minZ = this.f_82290_;
        double maxX = this.f_82291_, maxY = this.f_82292_, maxZ = this.f_82293_;
        if (x < 0.0D) minX += x; else if (x > 0.0D) maxX += x;
        if (y < 0.0D) minY += y; else if (y > 0.0D) maxY += y;
        if (z < 0.0D) minZ += z; else if (z > 0.0D) maxZ += z;
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AABB m_82369_(Vec3 vec) {
        return this.m_82363_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    public AABB m_82310_(double x, double y, double z) {
        double minX = this.f_82288_, minY = this.f_82289_, minZ = this.f_82290_;
        double maxX = this.f_82291_, maxY = this.f_82292_, maxZ = this.f_82293_;
        if (x < 0.0D) minX -= x; else if (x > 0.0D) maxX -= x;
        if (y < 0.0D) minY -= y; else if (y > 0.0D) maxY -= y;
        if (z < 0.0D) minZ -= z; else if (z > 0.0D) maxZ -= z;
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AABB m_82386_(double x, double y, double z) {
        return new AABB(this.f_82288_ + x, this.f_82289_ + y, this.f_82290_ + z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
    }

    public AABB m_82383_(Vec3 vec) {
        return this.m_82386_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    public AABB m_82338_(BlockPos pos) {
        return this.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public AABB m_82323_(AABB other) {
        return new AABB(Math.max(this.f_82288_, other.f_82288_), Math.max(this.f_82289_, other.f_82289_), Math.max(this.f_82290_, other.f_82290_),
                Math.min(this.f_82291_, other.f_82291_), Math.min(this.f_82292_, other.f_82292_), Math.min(this.f_82293_, other.f_82293_));
    }

    public AABB m_82367_(AABB other) {
        return new AABB(Math.min(this.f_82288_, other.f_82288_), Math.min(this.f_82289_, other.f_82289_), Math.min(this.f_82290_, other.f_82290_),
                Math.max(this.f_82291_, other.f_82291_), Math.max(this.f_82292_, other.f_82292_), Math.max(this.f_82293_, other.f_82293_));
    }

    public boolean m_82314_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return this.f_82288_ < maxX && this.f_82291_ > minX && this.f_82289_ < maxY && this.f_82292_ > minY
                && this.f_82290_ < maxZ && this.f_82293_ > minZ;
    }

    public boolean m_82381_(AABB other) {
        return this.m_82314_(other.f_82288_, other.f_82289_, other.f_82290_, other.f_82291_, other.f_82292_, other.f_82293_);
    }

    public boolean m_82393_(double x, double y, double z) {
        return x >= this.f_82288_ && x < this.f_82291_ && y >= this.f_82289_ && y < this.f_82292_ && z >= this.f_82290_ && z < this.f_82293_;
    }

    public boolean m_82390_(Vec3 vec) {
        return this.m_82393_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    // First point where the segment from -> to enters the box (slab method)
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] d = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] delta = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double[] min = {this.f_82288_, this.f_82289_, this.f_82290_};
        double[] max = {this.f_82291_, this.f_82292_, this.f_82293_};
        double tMin = 0.0D;
        double tMax = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(delta[i]) < 1.0E-7D) {
                if (d[i] < min[i] || d[i] > max[i]) {
                    return Optional.empty();
                }
            } else {
                double t1 = (min[i] - d[i]) / delta[i];
                double t2 = (max[i] - d[i]) / delta[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) {
                    return Optional.empty();
                }
            }
        }
        return Optional.of(new Vec3(d[0] + delta[0] * tMin, d[1] + delta[1] * tMin, d[2] + delta[2] * tMin));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AABB a)) {
            return false;
        }
        return a.f_82288_ == this.f_82288_ && a.f_82289_ == this.f_82289_ && a.f_82290_ == this.f_82290_
                && a.f_82291_ == this.f_82291_ && a.f_82292_ == this.f_82292_ && a.f_82293_ == this.f_82293_;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.f_82288_, this.f_82289_, this.f_82290_, this.f_82291_, this.f_82292_, this.f_82293_);
    }

    @Override
    public String toString() {
        return "AABB[" + this.f_82288_ + ", " + this.f_82289_ + ", " + this.f_82290_ + "] -> ["
                + this.f_82291_ + ", " + this.f_82292_ + ", " + this.f_82293_ + "]";
    }
}
