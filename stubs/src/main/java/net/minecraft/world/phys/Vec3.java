// Plain stand-in for the host's class net.minecraft.world.phys.Vec3 (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public static Vec3 m_82512_(Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
    }

    public static Vec3 m_82539_(Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
    }

    public static Vec3 m_82528_(Vec3i pos) {
        return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public double m_7096_() {
        return this.f_82479_;
    }

    public double m_7098_() {
        return this.f_82480_;
    }

    public double m_7094_() {
        return this.f_82481_;
    }

    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(this.f_82479_ + x, this.f_82480_ + y, this.f_82481_ + z);
    }

    public Vec3 m_82549_(Vec3 other) {
        return this.m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    public Vec3 m_82492_(double x, double y, double z) {
        return this.m_82520_(-x, -y, -z);
    }

    public Vec3 m_82546_(Vec3 other) {
        return this.m_82492_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    public Vec3 m_82505_(Vec3 other) {
        return new Vec3(other.f_82479_ - this.f_82479_, other.f_82480_ - this.f_82480_, other.f_82481_ - this.f_82481_);
    }

    public Vec3 m_82490_(double factor) {
        return new Vec3(this.f_82479_ * factor, this.f_82480_ * factor, this.f_82481_ * factor);
    }

    public Vec3 m_82542_(double x, double y, double z) {
        return new Vec3(this.f_82479_ * x, this.f_82480_ * y, this.f_82481_ * z);
    }

    public Vec3 m_82559_(Vec3 other) {
        return this.m_82542_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    public Vec3 m_82548_() {
        return this.m_82490_(-1.0D);
    }

    public Vec3 m_82541_() {
        double d = Math.sqrt(this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_);
        return d < 1.0E-4D ? f_82478_ : new Vec3(this.f_82479_ / d, this.f_82480_ / d, this.f_82481_ / d);
    }

    public double m_82526_(Vec3 other) {
        return this.f_82479_ * other.f_82479_ + this.f_82480_ * other.f_82480_ + this.f_82481_ * other.f_82481_;
    }

    public Vec3 m_82537_(Vec3 other) {
        return new Vec3(this.f_82480_ * other.f_82481_ - this.f_82481_ * other.f_82480_,
                this.f_82481_ * other.f_82479_ - this.f_82479_ * other.f_82481_,
                this.f_82479_ * other.f_82480_ - this.f_82480_ * other.f_82479_);
    }

    public double m_82553_() {
        return Math.sqrt(this.m_82556_());
    }

    public double m_82556_() {
        return this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_;
    }

    public double m_165924_() {
        return Math.sqrt(this.m_165925_());
    }

    public double m_165925_() {
        return this.f_82479_ * this.f_82479_ + this.f_82481_ * this.f_82481_;
    }

    public double m_82554_(Vec3 other) {
        return Math.sqrt(this.m_82557_(other));
    }

    public double m_82557_(Vec3 other) {
        return this.m_82531_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    public double m_82531_(double x, double y, double z) {
        double dx = x - this.f_82479_;
        double dy = y - this.f_82480_;
        double dz = z - this.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_82509_(Position pos, double distance) {
        return this.m_82531_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()) < distance * distance;
    }

    public Vec3 m_82524_(float yaw) {
        float c = Mth.m_14089_(yaw);
        float s = Mth.m_14031_(yaw);
        return new Vec3(this.f_82479_ * c + this.f_82481_ * s, this.f_82480_, this.f_82481_ * c - this.f_82479_ * s);
    }

    public Vec3 m_82496_(float pitch) {
        float c = Mth.m_14089_(pitch);
        float s = Mth.m_14031_(pitch);
        return new Vec3(this.f_82479_, this.f_82480_ * c + this.f_82481_ * s, this.f_82481_ * c - this.f_82480_ * s);
    }

    public double m_82507_(Direction.Axis axis) {
        return axis.m_6150_(this.f_82479_, this.f_82480_, this.f_82481_);
    }

    public static Vec3 m_82498_(float xRot, float yRot) {
        float f = Mth.m_14089_(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float f1 = Mth.m_14031_(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float f2 = -Mth.m_14089_(-xRot * ((float) Math.PI / 180F));
        float f3 = Mth.m_14031_(-xRot * ((float) Math.PI / 180F));
        return new Vec3(f1 * f2, f3, f * f2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vec3 v)) {
            return false;
        }
        return Double.compare(v.f_82479_, this.f_82479_) == 0 && Double.compare(v.f_82480_, this.f_82480_) == 0
                && Double.compare(v.f_82481_, this.f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.f_82479_, this.f_82480_, this.f_82481_);
    }

    @Override
    public String toString() {
        return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")";
    }
}
