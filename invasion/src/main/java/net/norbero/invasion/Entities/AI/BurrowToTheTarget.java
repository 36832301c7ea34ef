package net.norbero.invasion.Entities.AI;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Goal that makes a mob burrow: it remembers where its target stands, then reappears next to that
 * spot a little later.
 */
public class BurrowToTheTarget extends Goal {
    final Mob entity;
    final double multiplier;
    /**
     * True between remembering the target and resurfacing; it picks which of the two steps the
     * tick runs.
     */
    public boolean Burrowed = false;
    /**
     * Last remembered target position; it starts at 1,1,1 until a target has been seen.
     */
    double x = 1;
    double y = 1;
    double z = 1;

    public BurrowToTheTarget(Mob pMob, double pMult) {
        this.entity = pMob;
        this.multiplier = pMult;

    }

    // Remembers the target's position and starts burrowing
    private void BurrowToTarget1(LivingEntity target) {
        // With no target nothing is stored and Burrowed stays false, so the next try comes on a
        // later matching tick.
        if (target == null)
            return;
        x = target.m_146903_();
        y = target.m_146904_();
        z = target.m_146907_();

        entity.m_9236_().m_7106_(ParticleTypes.f_123783_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
                0.25, 0.25, 0.25);
        // Applies the effect for 100 ticks at amplifier 2 while underground; all effects are
        // cleared again on resurfacing.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 2));


        Burrowed = true;
    }

    // Resurfaces next to the remembered position and clears all effects
    private void BurrowToTarget2(double x, double y, double z) {
        // Resurfaces offset by the multiplier on x and minus it on z, so with 2 the mob lands at
        // (x+2, y, z-2) and not on the target.
        entity.m_20984_(x + multiplier, y, z - multiplier, true);
        entity.m_21219_();

        Burrowed = false;
    }

    /**
     * Asks to be ticked every game tick, so the tick-count checks below see each tick.
     */
    public boolean m_183429_() {
        return true;
    }

    /**
     * Always allowed to start; the timing is done inside the tick.
     */
    public boolean m_8036_() {
        return true;
    }

    /**
     * Burrows when the tick count is a multiple of 450 and then resets the count to 0. The
     * resurface check right below is skipped in that tick and passes on a later multiple of 20.
     */
    public void m_8037_() {
        if (entity.f_19797_ % 450 == 0 && Burrowed == false) {
            BurrowToTarget1(entity.m_5448_());
            // Writes the entity's own tick counter, which also sets the phase of any other check
            // based on it.
            entity.f_19797_ = 0;
        } else if (entity.f_19797_ % 20 == 0 && Burrowed == true)
            BurrowToTarget2(x, y, z);

    }
}
