// Plain stand-in for the host's class net.minecraft.world.entity.projectile.ThrowableProjectile (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** A thrown thing: each tick it tests for a hit along its motion, then moves, slows (0.99) and falls (0.03). */
public abstract class ThrowableProjectile extends net.minecraft.world.entity.projectile.Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        this.m_5602_(shooter);
    }

    /** getGravity */
    protected float m_7139_() {
        return 0.03F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_213877_()) {
            return;
        }
        Vec3 motion = this.m_20184_();
        HitResult hit = this.findHit(motion);
        // No ProjectileImpactEvent is posted before the hit here, unlike Forge's
        // ThrowableProjectile, so listeners cannot cancel it.
        if (hit != null) {
            this.m_6532_(hit);
        }
        double nx = this.m_20185_() + motion.f_82479_;
        double ny = this.m_20186_() + motion.f_82480_;
        double nz = this.m_20189_() + motion.f_82481_;
        float drag = this.m_20069_() ? 0.8F : 0.99F;
        Vec3 slowed = motion.m_82490_(drag);
        this.m_20256_(this.m_20068_() ? slowed : slowed.m_82520_(0.0D, -this.m_7139_(), 0.0D));
        this.m_6034_(nx, ny, nz);
    }
}
