/*
 * Melee attack goal that, on each landed hit, applies phase-dependent bleeding effects to the
 * target, rewards the attacker, and may set off a self-sacrifice or a low-health frenzy. m_6739_
 * checks reach and cooldown, swings, calls InfectHim, and only afterwards increments points, so
 * InfectHim always sees the count from before the current hit. Phase flags are read from
 * PhasesHandler on every hit, so a phase change takes effect on the next hit.
 */
package net.norbero.invasion.Entities.CGoals;

import net.norbero.invasion.Entities.SMobs.SinnerEntity;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.Harm_of_the_soulEffect;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.util.RandomSource;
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
    Mob entity;

    public BleedingMelee(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        entity = pMob;
    }


    @Override
    protected int m_25565_() {
        return super.m_25565_();
    }

    /**
     * Reach compared against the squared distance in m_6739_: the attacker's m_20205_ times its
     * m_20206_ plus the target's m_20205_. With 0.6, 1.95 and 0.6 this gives 1.77, roughly 1.33
     * blocks.
     */
    protected double m_6639_(LivingEntity pAttackTarget) {
        return (double)(this.entity.m_20205_() * this.entity.m_20206_() + pAttackTarget.m_20205_());
    }

    private double test(@NotNull LivingEntity target)
    {
        return (double) (this.entity.m_20205_() * this.entity.m_20206_() + target.m_20205_() + 1F);
    }

    /**
     * Hit counter kept per goal instance; it grows only on hits that pass the reach and cooldown
     * check.
     */
    int points = 0;
    private void InfectHim(LivingEntity pEnemy)
    {
        if (pEnemy != null) {
            // The stronger branch below runs in phase 3, or in phase 4 when m_21254_ is false and
            // an 80% roll succeeds; otherwise the milder bleeding rolls apply. In phase 2 the
            // second roll is fresh, so a failed 40% roll still has a 20% chance, giving 0.4 + 0.6
            // × 0.2 = 52% for some bleeding.
            if (!PhasesHandler.getphase3() && (!PhasesHandler.getphase4() || pEnemy.m_21254_() || !(RandomSource.m_216327_().m_188501_() <= 0.8))) {
                if (PhasesHandler.getphase2() && !pEnemy.m_21254_() && RandomSource.m_216327_().m_188501_() <= 0.4) {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                }
                else if (!pEnemy.m_21254_() && RandomSource.m_216327_().m_188501_() <= 0.2) {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 0));
                }
            } else {
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 100));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
            }

            // A SinnerEntity attacker bleeds itself, explodes with power 2.5 at its own position,
            // triggers SoullessBoom and then calls m_146870_, all on its first landed hit.
            if (entity instanceof SinnerEntity)
            {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 200, 2));
                entity.m_9236_().m_254849_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2.5f, Level.ExplosionInteraction.MOB);
                Harm_of_the_soulEffect.SoullessBoom(entity, entity.m_20183_());
                entity.m_146870_();
            }

            // Because points is incremented after this call, the first bonus comes on the ninth
            // hit (8 is seen). After that, the reset to 0 plus the following increment make it
            // repeat every eighth hit.
            if (points >= 8)
            {
                points = 0;
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.SINNER_ROOT.get(), 480, 2));
                f_25540_.m_7911_(4F);
                f_25540_.m_5634_(2F);
            }
        }
    }


    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = this.m_6639_(pEnemy);
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {

            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(pEnemy);
            this.f_25540_.m_5634_(1F);

            InfectHim(pEnemy);

            points++;

            // Needs health at or below a third of max, phase 2, and max health of at most 30. For
            // example, a max of 30 triggers at health 10 or less, while a max of 31 or more never
            // does.
            if (this.f_25540_.m_21223_() <= this.f_25540_.m_21233_()/3 &&
                    PhasesHandler.getphase2() && this.f_25540_.m_21233_() <= 30)
            {
                this.f_25540_.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000));
                this.f_25540_.m_6858_(true);
                this.f_25540_.m_5843_();
                this.f_25540_.m_213824_();
            }
        }

    }

}
