/*
 * Goal that, every 200 ticks of the mob's tick counter, moves the mob onto its current target and
 * then pulls each infected-tagged living entity inside a 40-block box around the mob's new
 * position onto that same target. The tick counter is a field of the mob itself, so resetting it
 * here also shifts any other timer on the same mob that reads it with a modulo.
 */
package net.norbero.invasion.Entities.CGoals;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class CustomTP extends Goal {
    final Mob entity;

    public CustomTP(Mob pMob, double pMult)
    {
        this.entity = pMob;
    }


    private void Tp(LivingEntity target)
    {
            // Without a target there is no move and no pulling; this check also covers the
            // requireNonNull in TeleportNearbyMobs, which reads the same target.
            if (target == null) return;

           entity.m_20984_(target.m_146903_(), target.m_146904_(), target.m_146907_(), true);

           TeleportNearbyMobs();

        entity.m_21219_();
    }

    private void TeleportNearbyMobs()
    {
        double infectionRadius = 40;
        // The search box is a cube 80 blocks wide on each axis, so its corners reach about 40 × √3
        // ≈ 69 blocks from the mob.
        List<LivingEntity> nearbyMobs = this.entity.m_9236_().m_45976_(LivingEntity.class,
                new AABB(this.entity.m_20185_() - infectionRadius, this.entity.m_20186_() - infectionRadius, this.entity.m_20189_() - infectionRadius,
                        this.entity.m_20185_() + infectionRadius, this.entity.m_20186_() + infectionRadius, this.entity.m_20189_() + infectionRadius));

        for (LivingEntity entity : nearbyMobs)
        {
            // The mob itself and entities without the infected tag are skipped; the rest in range
            // are moved.
            if (entity == this.entity || !TagsHandler.Entities.isInfectedMob(entity)) continue;

            // All pulled mobs land on the target's exact position, not spread around it.
            entity.m_6021_(Objects.requireNonNull(this.entity.m_5448_()).m_20185_(), this.entity.m_5448_().m_20186_(), this.entity.m_5448_().m_20189_());
            entity.m_7911_(8);
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }


    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (entity.f_19797_ % 200 == 0)
        {
            Tp(entity.m_5448_());
            // Resetting to 0 restarts the 200-tick cycle from this moment.
            entity.f_19797_ = 0;
        }
    }
}
