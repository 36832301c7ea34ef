/*
 * A melee attack goal whose hit step, m_6739_, lands a blow only when the target is within the
 * reach from m_6639_ and m_25565_ reports zero or less, then calls InfectHim and counts the hit in
 * points. InfectHim picks the effects it gives the target from PhasesHandler's phase flags, and a
 * SinnerEntity attacker explodes and removes itself after each hit. Once points has reached six,
 * the next hit also gives a stronger WITHERED_ARMOUR effect and resets the count.
 */
package net.norbero.invasion.Entities.CGoals;

import net.norbero.invasion.Entities.CAI.SinnerEntity;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class BleedingMelee extends MeleeAttackGoal {


    /**
     * Holds the same object that was passed to the superclass constructor, so the methods here can
     * reach it as a Mob.
     */
    Mob entity;

    public BleedingMelee(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen); // Call the parent class constructor
        entity = pMob;

    }

    protected int m_25565_() {
        return super.m_25565_();
    }

    /**
     * The sum is compared directly with pDistToEnemySqr in m_6739_, so it works as a squared
     * reach; if the mob's two values are 1 and 2 and the target's is 1, any squared distance up to
     * 3 passes.
     */
    protected double m_6639_(LivingEntity pAttackTarget) {
        return entity.m_20205_() * entity.m_20206_() + pAttackTarget.m_20205_();
    }

    private double test(@NotNull LivingEntity target) {
            return this.entity.m_20205_() * this.entity.m_20206_() + target.m_20205_() + 1.0F;
    }

    /**
     * Counts hits for as long as this goal object lives; nothing resets it when the goal stops,
     * only the threshold check in InfectHim does.
     */
    int points = 0;

    private void InfectHim(LivingEntity pEnemy) {
        if (pEnemy != null) {
            // Phases 3 and 4 take precedence over phase 2; with neither set, phase 2 gives 120
            // ticks of bleeding and otherwise only 60.
            if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()) {
                if (PhasesHandler.getphase2()){
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                } else {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 0));
                }
            } else {

                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 100));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));

            }

            // A SinnerEntity spends itself on the hit: it bleeds at amplifier 2, causes a
            // 2.5-power MOB explosion at its own position, is removed, and leaves particles at
            // that position.
            if (entity instanceof SinnerEntity) {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 200, 2));
                entity.m_9236_().m_254849_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2.5F, Level.ExplosionInteraction.MOB);
                entity.m_146870_();
                entity.m_9236_().m_7106_(ParticleTypes.f_235902_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0.25,0.25,0.25);
            }


            // Because m_6739_ increments points only after InfectHim returns, this check first
            // passes on the 7th hit, then on the 13th, 19th and so on.
            if (points >= 6) {
                points = 0;
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 320, 2));
                this.f_25540_.m_7911_(4f);
                this.f_25540_.m_5634_(2);
            }
        }
    }
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = this.m_6639_(pEnemy);
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(pEnemy);
            this.f_25540_.m_5634_(1f);
            this.InfectHim(pEnemy);
            points++;
            // If m_21233_ is 30, this branch needs m_21223_ at 10 or less, and it runs only while
            // phase 2 is set.
            if (this.f_25540_.m_21223_() <= this.f_25540_.m_21233_() / 3f && PhasesHandler.getphase2()) {
                this.f_25540_.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000));
                this.f_25540_.m_6858_(true);
                this.f_25540_.m_5843_();
            }
        }

    }
}
