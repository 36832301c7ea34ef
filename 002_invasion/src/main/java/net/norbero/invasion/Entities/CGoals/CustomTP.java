/*
 * A goal that always runs and, on ticks where the mob's f_19797_ counter is a multiple of 200,
 * moves the mob to its current target with m_20984_. Right after that it moves every infected mob
 * found within 40 blocks on each axis to the target's coordinates and calls m_7911_(8) on each.
 * The counter is then set back to 0.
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

    public CustomTP(Mob pMob, double pMult) {
        this.entity = pMob;
    }

    /**
     * With no target nothing moves; the guard also keeps the requireNonNull in TeleportNearbyMobs
     * from seeing a null target on this call path.
     */
    private void Tp(LivingEntity target) {
        if (target == null) {
            return;
        }
            entity.m_20984_(target.m_146903_(), target.m_146904_(), target.m_146907_(), true);
            TeleportNearbyMobs();
            entity.m_21219_();


 }

    private void TeleportNearbyMobs(){
        double infectionRadius = 40.0D;

        // The search area is a cube reaching 40 blocks from the mob on each axis, 80 wide in all,
        // so its corners reach farther than 40 blocks.
        List<LivingEntity> nearbyMobs = entity.m_9236_().m_45976_(LivingEntity.class,
                new AABB(entity.m_20185_() - infectionRadius, entity.m_20186_() - infectionRadius, entity.m_20189_() - infectionRadius,
                        entity.m_20185_() + infectionRadius, entity.m_20186_() + infectionRadius, entity.m_20189_() + infectionRadius));

        // Skips every entity that is not an infected mob, as well as the mob itself.
        for (LivingEntity entity : nearbyMobs) {
            if (entity != this.entity && TagsHandler.Entities.isInfectedMob(entity)) {
                entity.m_6021_(Objects.requireNonNull(this.entity.m_5448_()).m_20185_(), this.entity.m_5448_().m_20186_(), this.entity.m_5448_().m_20189_());
                entity.m_7911_(8.0F);
            } else {
                continue;
            }
        }
    }

    public boolean m_183429_() {
        return true;
    }

    public boolean m_8036_() {
        return true;
    }

    public void m_8037_() {
        // Since the counter is set to 0 after each jump, the next one waits for it to reach 200
        // again.
        if (entity.f_19797_ % 200 == 0) {
            this.Tp(entity.m_5448_());
            entity.f_19797_ = 0;
        }

    }
}
