/*
 * A melee attack goal whose attack step also applies bleeding effects and counts hits. When
 * m_6739_ finds the enemy within the m_6639_ reach and m_25565_ is at most zero, it runs the
 * attack calls on f_25540_ and passes the enemy to InfectHim. InfectHim picks MobEffectInstances
 * from the PhasesHandler phase flags and the enemy's m_21254_. It also reads the per-goal points
 * counter, which m_6739_ raises only after InfectHim returns.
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
    public BleedingMelee(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
         entity = pMob;
    }
    Mob entity;
    @Override
    protected int m_25565_() {
        return super.m_25565_();
    }

    @Override
    protected double m_6639_(LivingEntity pAttackTarget) {
        return entity.m_20205_()*entity.m_20206_() + pAttackTarget.m_20205_();
    }
    private double test(@NotNull LivingEntity target) {
        return entity.m_20205_()*entity.m_20206_() + target.m_20205_() + 1.0F;
    }
    /**
     * Hit counter for this goal instance only; InfectHim resets it once it reaches eight.
     */
    int points = 0;
    private void InfectHim(LivingEntity pEnemy){
        if (pEnemy != null) {
            // With phase 3 off, phase 4 on and m_21254_ true, this branch is taken but neither
            // inner case matches, so no effect is added. The else branch (phase 3 on, or phase 4
            // on with m_21254_ false) adds both effects whatever m_21254_ returns.
            if (!PhasesHandler.getphase3()&& (!PhasesHandler.getphase4() || pEnemy.m_21254_())) {
                if(PhasesHandler.getphase2() && !pEnemy.m_21254_()) {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                }else if(!pEnemy.m_21254_()) {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 0));
                }
            }else {


                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 100));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
            }
            // Sinners blow themselves up on hit
            if(entity instanceof SinnerEntity) {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 200, 2));

                // m_254849_ gets the mob's own coordinates, 2.5f and ExplosionInteraction.MOB, and
                // m_146870_ follows on the same mob.
                entity.m_9236_().m_254849_(entity, entity.m_20185_(),entity.m_20186_(),entity.m_20189_(), 2.5f, Level.ExplosionInteraction.MOB);
                entity.m_146870_();
                entity.m_9236_().m_7106_(ParticleTypes.f_235902_, entity.m_20185_(),entity.m_20186_(),entity.m_20189_(), 0.25, 0.25, 0.25);
            }


            // points is raised after this call, so the check sees the count from earlier hits. The
            // first bonus comes on the ninth hit (count 8), which resets points to 0 and then to
            // 1, so later bonuses come every eight hits.
            if (points >= 8) {
                points = 0;
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 320, 2));
                this.f_25540_.m_7911_(4.0f);
                this.f_25540_.m_5634_(2.0f);
            }
        }
    }
    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = this.m_6639_(pEnemy);
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(pEnemy);
            this.f_25540_.m_5634_(1.0f);
            InfectHim( pEnemy);
            points++;
            // This needs all three: health at most a third of max, phase 2 on, and max at most 30.
            // With max 30, health 10 qualifies and health 11 does not.
            if (this.f_25540_.m_21223_() <= (f_25540_.m_21233_() / 3.0F) && PhasesHandler.getphase2() && f_25540_.m_21233_() <= 30.0F){
                this.f_25540_.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000));
                this.f_25540_.m_6858_(true);
                this.f_25540_.m_5843_();
                this.f_25540_.m_213824_();
            }
        }
    }
}
