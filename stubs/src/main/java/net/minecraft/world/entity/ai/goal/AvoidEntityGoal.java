// Plain stand-in for the host's class net.minecraft.world.entity.ai.goal.AvoidEntityGoal (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Flees from the nearest entity of the class within maxDist: walks to a point away from it, sprinting when closer than 7 blocks. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    protected T toAvoid;
    protected final float maxDist;
    protected Path path;
    protected final Class<T> avoidClass;
    private final TargetingConditions avoidEntityTargeting;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeed;
        this.sprintSpeedModifier = sprintSpeed;
        Predicate<LivingEntity> noCreativeOrSpectator = e -> !(e instanceof Player p) || !p.m_5833_() && !p.m_7500_();
        this.avoidEntityTargeting = TargetingConditions.m_148352_().m_26883_(maxDist).m_26888_(noCreativeOrSpectator);
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        PathfinderMob mob = this.mob;
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : mob.m_9236_().m_45976_(this.avoidClass, mob.m_20191_().m_82377_(this.maxDist, 3.0D, this.maxDist))) {
            if (this.avoidEntityTargeting.m_26885_(mob, candidate)) {
                double d = mob.m_20275_(candidate.m_20185_(), candidate.m_20186_(), candidate.m_20189_());
                if (d < best) {
                    best = d;
                    nearest = candidate;
                }
            }
        }
        this.toAvoid = nearest;
        if (nearest == null) {
            return false;
        }
        Vec3 away = DefaultRandomPos.getPosAway(mob, 16, 7, nearest.m_20182_());
        if (away == null) {
            return false;
        }
        if (nearest.m_20275_(away.f_82479_, away.f_82480_, away.f_82481_) < nearest.m_20280_(mob)) {
            return false;
        }
        this.path = mob.m_21573_().m_26524_(away.f_82479_, away.f_82480_, away.f_82481_, 0);
        return this.path != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_26536_(this.path, this.walkSpeedModifier);
    }

    @Override
    public void m_8041_() {
        this.toAvoid = null;
    }

    @Override
    public void m_8037_() {
        if (this.toAvoid != null && this.mob.m_20280_(this.toAvoid) < 49.0D) {
            this.mob.m_21573_().m_26517_(this.sprintSpeedModifier);
        } else {
            this.mob.m_21573_().m_26517_(this.walkSpeedModifier);
        }
    }
}
