/*
 * A melee attack goal that, when the target is in reach and the cooldown has run out, restarts the
 * cooldown, swings the main hand and calls m_7327_ and m_5634_ on the mob. It then applies
 * WITHERING_BLEEDING, and in some phases WITHERED_ARMOUR, to the target according to the
 * PhasesHandler flags. A hit counter shared by m_6739_ and InfectHim adds a longer armour effect
 * on a fixed cycle of hits.
 */
package net.norbero.invasion.Entities.AI;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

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

    protected double getAttackReach(@NotNull LivingEntity target) {
        return entity.m_20205_() * entity.m_20206_() + target.m_20205_() + 1F;
    }

    int points = 0;

    private void InfectHim(LivingEntity pEnemy) {
        if (pEnemy != null) {
            // Phases 3 and 4 take precedence over phase 2 and give both effects at amplifier 1.
            // Phase 2 alone doubles the bleeding from 60 to 120 ticks.
            if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()) {
                if (PhasesHandler.getphase2()) {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                } else {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 0));
                }
            } else {
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 100, 1));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
            }
            // points is raised only after this check. The first bonus fires on the 7th hit (the
            // check sees 6) and resets points to 0, and the caller's increment then makes it 1, so
            // later bonuses land on every 6th hit.
            if (points >= 6) {
                points = 0;
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 600, 1));
                f_25540_.m_7911_(4);
                f_25540_.m_5634_(2);
            }
        }
    }

    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = m_6639_(pEnemy);
        // pDistToEnemySqr is a squared distance, so d0 acts as a squared reach. A cooldown from
        // m_25565_ above zero skips the whole hit, including the counter.
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            f_25540_.m_7327_(pEnemy);
            f_25540_.m_5634_(1);
            InfectHim(pEnemy);
            points ++;
            // Below a third of max health in phase 2 the mob heals and enrages
            if (f_25540_.m_21223_() <= f_25540_.m_21233_() / 3 && PhasesHandler.getphase2()){
                f_25540_.m_146917_(10);
                f_25540_.m_5634_(8);
                f_25540_.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000, 1));
                f_25540_.m_6858_(true);
                f_25540_.m_5843_();
                f_25540_.m_7911_(8);
            }
        }
    }
}
