// Plain stand-in for the host's class net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

/** Targets whoever last hurt the mob; with setAlertOthers, mobs of the same class nearby without a target get it too. */
public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
    private boolean alertSameType;
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        int time = this.f_26135_.m_21213_();
        LivingEntity attacker = this.f_26135_.m_21188_();
        // The game's class also returns false when the attacker is a player and the universalAnger
        // game rule is on; this stub has no game-rule check.
        if (time == this.timestamp || attacker == null) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) {
        this.alertSameType = true;
        this.toIgnoreAlert = reinforcementTypes;
        return this;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.f_26137_ = this.f_26135_.m_5448_();
        this.timestamp = this.f_26135_.m_21213_();
        this.f_26138_ = 300;
        if (this.alertSameType) {
            this.alertOthers();
        }
        super.m_8056_();
    }

    protected void alertOthers() {
        double follow = this.m_7623_();
        double x = this.f_26135_.m_20185_();
        double y = this.f_26135_.m_20186_();
        double z = this.f_26135_.m_20189_();
        AABB area = new AABB(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D).m_82377_(follow, 10.0D, follow);
        for (Mob other : this.f_26135_.m_9236_().m_45976_(this.f_26135_.getClass(), area)) {
            // The game also skips mobs allied to the attacker and, when the hurt mob is tamed,
            // mobs with a different owner; this stub alerts these too.
            if (other == this.f_26135_ || other.m_5448_() != null) {
                continue;
            }
            boolean ignored = false;
            if (this.toIgnoreAlert != null) {
                for (Class<?> type : this.toIgnoreAlert) {
                    if (other.getClass() == type) {
                        ignored = true;
                        break;
                    }
                }
            }
            if (!ignored) {
                this.alertOther(other, this.f_26135_.m_21188_());
            }
        }
    }

    protected void alertOther(Mob mob, LivingEntity target) {
        mob.m_6710_(target);
    }
}
