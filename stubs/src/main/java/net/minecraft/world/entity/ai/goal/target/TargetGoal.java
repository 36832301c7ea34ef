// Plain stand-in for the host's class net.minecraft.world.entity.ai.goal.target.TargetGoal (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

/** Keeps the mob's target while it can be attacked, is within follow range and (mustSee) was seen lately. */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    private final boolean mustReach;
    private int reachCache;
    private int reachCacheTime;
    private int unseenTicks;
    protected LivingEntity f_26137_;
    protected int f_26138_ = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
        this.mustReach = mustReach;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) {
            target = this.f_26137_;
        }
        if (target == null || !this.f_26135_.m_6779_(target)) {
            return false;
        }
        double follow = this.m_7623_();
        if (this.f_26135_.m_20280_(target) > follow * follow) {
            return false;
        }
        if (this.f_26136_) {
            if (this.f_26135_.m_21574_().m_148306_(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > m_186073_(this.f_26138_)) {
                return false;
            }
        }
        // Unlike the game, this stub does not give up a target that is on the mob's own team or is
        // a player with invulnerable abilities; the game checks both before it keeps the target.
        this.f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() {
        AttributeInstance follow = this.f_26135_.m_21051_(Attributes.f_22277_);
        return follow == null ? 16.0D : follow.m_22135_();
    }

    @Override
    public void m_8056_() {
        this.reachCache = 0;
        this.reachCacheTime = 0;
        this.unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        if (target == null || !conditions.m_26885_(this.f_26135_, target)) {
            return false;
        }
        if (!this.f_26135_.m_21444_(target.m_20183_())) {
            return false;
        }
        if (this.mustReach) {
            if (--this.reachCacheTime <= 0) {
                this.reachCache = 0;
            }
            if (this.reachCache == 0) {
                this.reachCache = this.canReach(target) ? 1 : 2;
            }
            if (this.reachCache == 2) {
                return false;
            }
        }
        return true;
    }

    private boolean canReach(LivingEntity target) {
        this.reachCacheTime = m_186073_(10 + this.f_26135_.m_217043_().m_188503_(5));
        Path path = this.f_26135_.m_21573_().m_6570_(target, 0);
        if (path == null) {
            return false;
        }
        Node end = path.getEndNode();
        if (end == null) {
            return false;
        }
        int dx = end.x - target.m_146903_();
        int dz = end.z - target.m_146907_();
        return (double) (dx * dx + dz * dz) <= 2.25D;
    }
}
