/*
 * A melee attack goal for a SeekerEntity that keeps its own timer, ticksUntilNextA, in place of
 * the superclass cooldown. While the enemy stays within reach, m_8037_ counts the timer down, the
 * entity's attacking flag turns on once it reaches attackDelay, and the hit lands at 0. Each hit
 * applies phase-based effects through InfectHim and adds to points. Leaving reach resets the timer
 * and clears the attacking state.
 */
package net.norbero.invasion.Entities.CGoals;

import net.norbero.invasion.Entities.CAI.SeekerEntity;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import org.jetbrains.annotations.NotNull;

public class BleedingMeleeAnim extends MeleeAttackGoal {


    private final SeekerEntity entity;
    private int attackDelay = 15;
    private int ticksUntilNextA = 30;

    private boolean shouldnextAttack = false;

    public BleedingMeleeAnim(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen); // Call the parent class constructor
        // The cast requires the mob to be a SeekerEntity; any other PathfinderMob throws
        // ClassCastException here.
        this.entity = (SeekerEntity) pMob;
    }


    /**
     * Every start resets attackDelay to 20 and the timer to 30, replacing the initial value of 15.
     */
    public void m_8056_() {
        super.m_8056_();
        this.attackDelay = 20;
        this.ticksUntilNextA = 30;
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {

        return pDistToEnemySqr <= this.m_6639_(pEnemy);

    }

    protected void m_25563_() {
        // The new value is m_183277_ applied to twice attackDelay, which is 40 after m_8056_.
        this.ticksUntilNextA = this.m_183277_(this.attackDelay * 2);
    }

    protected boolean m_25564_() {
        return this.ticksUntilNextA <= 0;
    }

    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextA <= this.attackDelay;
    }

    protected int m_25565_() {
        return this.ticksUntilNextA;
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        this.f_25540_.m_7327_(pEnemy);
    }

    /**
     * The countdown only runs while the last m_6739_ call found the enemy in reach, and Math.max
     * keeps it from going below 0.
     */
    public void m_8037_() {
        super.m_8037_();

        if (shouldnextAttack) {
            this.ticksUntilNextA = Math.max(this.ticksUntilNextA - 1, 0);
        }
    }

    public void m_8041_() {
        super.m_8041_();
        this.entity.setAttacking(false);
    }

    /**
     * Reach is six larger than in BleedingMelee: with values 1, 2 and 1, squared distances up to 9
     * pass.
     */
    protected double m_6639_(LivingEntity pAttackTarget) {
        return entity.m_20205_() * entity.m_20206_() + pAttackTarget.m_20205_()+6.0;
    }

    int points = 0;

    /**
     * Phase 2 gives 240 ticks of bleeding at amplifier 1 and other early phases give 120 ticks at
     * 0; phases 3 and 4 also add WITHERED_ARMOUR at amplifier 1.
     */
    private void InfectHim(LivingEntity pEnemy) {
        if (pEnemy != null) {
            if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()) {
                if (PhasesHandler.getphase2()){
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 240, 1));

                } else {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                }
            } else {

                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 100, 1));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 240, 1));

            }


            // points is incremented after InfectHim returns, so the bonus first fires on the 7th
            // hit and then on every 6th hit after it.
            if (points >= 6) {
                points = 0;
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 320, 2));
                this.f_25540_.m_7911_(8f);
                this.f_25540_.m_5634_(6);
            }
        }
    }
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {

        // From 30 in reach, ten countdown ticks bring the timer to 20 and turn the animation on,
        // and ten more bring it to 0 so the hit lands.
        if (this.isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            shouldnextAttack = true;

            if (this.isTimeToStartAttackAnimation()) {
                this.entity.setAttacking(true);
            }

            if (this.m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
                this.performAttack(pEnemy);
                this.InfectHim(pEnemy);
                points++;
            }

        } else {

            // Leaving reach sets the timer again and pauses the countdown, so coming back into
            // reach starts the wind-up from the beginning.
            this.m_25563_();
            this.shouldnextAttack = false;
            this.entity.setAttacking(false);
            this.entity.attackAnimationTimeout = 0;
        }

    }
}
