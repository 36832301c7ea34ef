// Plain stand-in for the host's class net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow: flies like a throwable (falling 0.05 per tick), deals ceil(speed * base damage) as arrow
 * damage to the entity it hits and is then gone; in a block it stops.
 */
public abstract class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {
    private double baseDamage = 2.0D;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_213877_() || this.inGround) {
            return;
        }
        Vec3 motion = this.m_20184_();
        HitResult hit = this.findHit(motion);
        if (hit != null) {
            this.m_6532_(hit);
        }
        if (this.m_213877_() || this.inGround) {
            return;
        }
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        // Drag is 0.99 even in water, where the game's arrow slows by 0.6 instead.
        Vec3 slowed = motion.m_82490_(0.99D);
        this.m_20256_(this.m_20068_() ? slowed : slowed.m_82520_(0.0D, -0.05D, 0.0D));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Vec3 motion = this.m_20184_();
        double speed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82480_ * motion.f_82480_ + motion.f_82481_ * motion.f_82481_);
        int damage = (int) Math.ceil(Math.max(speed * this.baseDamage, 0.0D));
        Entity owner = this.m_19749_();
        DamageSource source = this.m_269291_().arrow(this, owner == null ? this : owner);
        target.m_6469_(source, (float) damage);
        // The arrow is discarded whether or not the hit did damage, unlike the game's arrow, which
        // bounces back when the target takes none.
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        this.inGround = true;
        this.m_20256_(new Vec3(0.0D, 0.0D, 0.0D));
    }
}
