// Plain stand-in for the host's class net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Stores where the mob wants to look; each tick the pitch starts from level and the head yaw and pitch turn toward the target by at most the given speeds. */
public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_;
    protected float f_24939_;
    protected int f_186068_;
    protected double f_24941_;
    protected double f_24942_;
    protected double f_24943_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.m_24950_(entity.m_20185_(), wantedY(entity), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void m_24946_(double x, double y, double z) {
        // The speeds here are fixed at 10 and 40, whereas the game takes them from the mob's head
        // rotation speed and maximum head pitch, which a mob can override.
        this.m_24950_(x, y, z, 10.0F, 40.0F);
    }

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.f_24941_ = x;
        this.f_24942_ = y;
        this.f_24943_ = z;
        this.f_24938_ = yMaxRotSpeed;
        this.f_24939_ = xMaxRotAngle;
        this.f_186068_ = 2;
    }

    /**
     * Unlike the game's tick, this one never clamps the head yaw to within the mob's maximum head
     * turn of its body while its navigation is still running.
     */
    public void m_8128_() {
        Mob mob = this.f_24937_;
        mob.m_146926_(0.0F);
        if (this.f_186068_ > 0) {
            --this.f_186068_;
            double dx = this.f_24941_ - mob.m_20185_();
            double dy = this.f_24942_ - mob.m_20188_();
            double dz = this.f_24943_ - mob.m_20189_();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dz) > 1.0E-5D || Math.abs(dx) > 1.0E-5D) {
                float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
                mob.m_5616_(rotateTowards(mob.m_6080_(), yaw, this.f_24938_));
            }
            if (Math.abs(dy) > 1.0E-5D || horizontal > 1.0E-5D) {
                float pitch = (float) (-(Math.atan2(dy, horizontal) * (180.0D / Math.PI)));
                mob.m_146926_(rotateTowards(mob.m_146909_(), pitch, this.f_24939_));
            }
        } else {
            mob.m_5616_(rotateTowards(mob.m_6080_(), mob.f_20883_, 10.0F));
        }
    }

    protected float rotateTowards(float from, float to, float maxDelta) {
        float delta = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        delta = Math.max(-maxDelta, Math.min(maxDelta, delta));
        return from + delta;
    }

    private static double wantedY(Entity entity) {
        return entity instanceof LivingEntity ? entity.m_20188_() : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D;
    }
}
