/*
 * A melee attack goal whose landed hits also apply status effects chosen by the current
 * PhasesHandler phase. m_6739_ checks reach and cooldown, attacks, calls InfectHim, then
 * increments points. InfectHim reads points to add WITHERED_ARMOUR and an m_7911_(8) call on the
 * attacker every few hits.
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
        this.entity = pMob;
    }


    @Override
    protected int m_25565_() {
        return super.m_25565_();
    }

    @Override
    protected double m_6639_(@NotNull LivingEntity target) {
        // Reach is w*w + w, where w comes from the target's m_20205_ rather than the attacker's.
        // For w = 0.6 that gives 0.36 + 0.6 = 0.96, which is compared against the squared
        // distance.
        return target.m_20205_() * target.m_20205_() + target.m_20205_();
    }

    /**
     * Counts landed hits for this goal instance and is reset only in the bonus branch. Trace: hits
     * 1 to 4 leave it at 4, hit 5 triggers the bonus and ends at 1, so the next bonus falls on hit
     * 9, then hit 13.
     */
    int points = 0;
    private void InfectHim(LivingEntity pEnemy){
        if (pEnemy != null) {
            // Phase 3 or 4 wins over phase 2 when several flags are set. These branches give
            // amplifier 1 with 120 and 320 tick durations. Phase 2 gives amplifier 0 with 120 and
            // 180, and no phase gives only HARM_OF_THE_SOUL for 120.
            if (PhasesHandler.getphase3() || PhasesHandler.getphase4()) {
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 1));
            } else if (PhasesHandler.getphase2()){
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 180, 0));
            } else {
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
            }
            // every few hits the attack also weakens armour and heals the attacker
            if (points >= 4){
                points = 0;
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 240, 0));
                this.f_25540_.m_7911_(8);
            }
        }
    }
    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = this.m_6639_(pEnemy);
        // Being in reach and having a finished cooldown are both required. m_25563_ runs first to
        // restart the cooldown, and points rises after InfectHim, so the bonus check sees the
        // count from before this hit.
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(pEnemy);
            this.f_25540_.m_5634_(1.5f);
            InfectHim(pEnemy);
            points++;
        }
    }
}
