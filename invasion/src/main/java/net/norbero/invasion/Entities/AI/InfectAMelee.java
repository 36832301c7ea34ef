/*
 * A melee attack goal with its own reach. On each hit after the cooldown expires, it swings, calls
 * m_7327_ and m_5634_(1.5F) on the mob, and applies HARM_OF_THE_SOUL and WITHERING_BLEEDING to the
 * target by PhasesHandler phase. A hit counter adds WITHERED_ARMOUR and calls m_7911_(8) on the
 * mob on a four-hit cycle.
 */
package net.norbero.invasion.Entities.AI;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import org.jetbrains.annotations.NotNull;

public class InfectAMelee extends MeleeAttackGoal {
    Mob entity;
    public InfectAMelee(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        entity = pMob;
    }

    @Override
    protected int m_25565_() {
        return super.m_25565_();
    }

    @Override
    protected double m_6639_(@NotNull LivingEntity entity) {
        // Reach uses only the target's m_20205_ value w, as w*w + w, and is compared against the
        // squared distance. For w = 0.6 it gives 0.96, about 0.98 blocks.
        return (entity.m_20205_() * entity.m_20205_()) + entity.m_20205_();
    }

    int points = 0;

    private void InfectHim(LivingEntity pEnemy) {
        if (pEnemy != null) {
            // Phase 3 or 4 gives both effects at amplifier 1, with 320 ticks of HARM_OF_THE_SOUL.
            // Phase 2 alone adds bleeding to 180 ticks of harm. Otherwise the target gets only 120
            // ticks of harm.
            if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()) {
                if (PhasesHandler.getphase2()) {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 180, 0));
                } else {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
                }
            } else {
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 1));
            }
            // The caller increments points after this call, so the first bonus comes on the 5th
            // hit and then on every 4th hit.
            if (points >= 4) {
                points = 0;
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 240, 0));
                f_25540_.m_7911_(8);
            }
        }
    }

    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = m_6639_(pEnemy);
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            f_25540_.m_7327_(pEnemy);
            f_25540_.m_5634_(1.5F);
            InfectHim(pEnemy);
            points ++;
        }
    }
}
