// Plain stand-in for the host's class net.minecraft.world.entity.projectile.EvokerFangs (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Fangs that rise from the ground: eight ticks after they appear they bite every living entity in them but their owner (6 magic damage), and go after 22 ticks. */
public class EvokerFangs extends net.minecraft.world.entity.Entity {
    private LivingEntity owner;
    private int lifeTicks = 22;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_36938_(LivingEntity owner) {
        this.owner = owner;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (this.lifeTicks == 14) {
            for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D))) {
                if (target != this.owner && target.m_6084_()) {
                    // Minecraft spares the owner's allies and credits the owner; this stub does
                    // neither.
                    target.m_6469_(this.m_269291_().m_269425_(), 6.0F);
                }
            }
        }
        if (--this.lifeTicks < 0) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }
}
