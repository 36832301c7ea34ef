/*
 * A goal that, each time the mob's f_19797_ counter hits a multiple of 200, calls m_20984_ with
 * its current target's coordinates. It then moves every infected-tagged living entity within 40
 * blocks to that target and calls m_7911_(8) on each. m_8036_ and m_183429_ both return true, so
 * the goal has no start condition.
 */
package net.norbero.invasion.Entities.AI;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class CustomTP extends Goal {
    final Mob entity;
    public CustomTP(Mob pMob , double pMult) {
        entity = pMob;
    }
    private void Tp(LivingEntity target) {
        if (target == null) return;
        entity.m_20984_(target.m_146903_(), target.m_146904_() , target.m_146907_(), true);
        // This runs after m_20984_, so the search box is built from the mob's coordinates as that
        // call leaves them.
        TeleportNearbyMobs();
        entity.m_21219_();
    }

    private void TeleportNearbyMobs() {

        // Radius within which infected mobs are pulled along to the target
        double infectionRadius = 40.0;

        List<LivingEntity> nearbyMobs = entity.m_9236_().m_45976_(
                LivingEntity.class, new AABB(
                        this.entity.m_20185_() - infectionRadius,
                        this.entity.m_20186_() - infectionRadius,
                        this.entity.m_20189_() - infectionRadius,
                        this.entity.m_20185_() + infectionRadius,
                        this.entity.m_20186_() + infectionRadius,
                        this.entity.m_20189_() + infectionRadius
                )
        );

        // The loop variable shadows the field, so this.entity names the mob. The mob lies inside
        // its own box and is moved too if isInfectedMob accepts it.
        for (LivingEntity entity : nearbyMobs) {
            if (TagsHandler.Entities.isInfectedMob(entity)) {
                // requireNonNull throws if m_5448_ returns null here, because Tp's null check only
                // guards the value m_8037_ passed in.
                entity.m_6021_(Objects.requireNonNull(this.entity.m_5448_()).m_20185_(), this.entity.m_5448_().m_20186_(), this.entity.m_5448_().m_20189_());
                entity.m_7911_(8);
            }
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
        if (entity.f_19797_ % 200 == 0){
            Tp(entity.m_5448_());
            // Resetting to 0 after a trigger means the modulo test passes again only once the
            // counter climbs back to 200.
            entity.f_19797_ = 0;
        }
    }

}
