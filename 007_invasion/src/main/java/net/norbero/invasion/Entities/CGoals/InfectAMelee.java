/*
 * A melee attack goal that adds soul and bleeding effects on each landed hit and gives mite and
 * pod mobs a latching behaviour. m_6739_ attacks when in reach and off cooldown, calls InfectHim,
 * then increments points. For SoulerMiteEntity or SoulPodEntity it sets ShouldBeOnEye once the
 * enemy's health drops to a third of its max. m_8037_ reads that flag each tick to place the mob
 * at the target's eye level, and clears it when the target's m_21224_ is true.
 */
package net.norbero.invasion.Entities.CGoals;

import net.norbero.invasion.Entities.CAI.SoulPodEntity;
import net.norbero.invasion.Entities.CAI.SoulerMiteEntity;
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
    public InfectAMelee(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        entity = pMob;
    }
    Mob entity;
    /**
     * Set only by m_6739_ and cleared only by m_8037_; it lasts across ticks until the target's
     * m_21224_ returns true.
     */
    private boolean ShouldBeOnEye= false;
    @Override
    protected int m_25565_() {
        return super.m_25565_();
    }

    @Override
    protected double m_6639_(@NotNull LivingEntity entity) {
        return entity.m_20205_()* entity.m_20205_() + entity.m_20205_();
    }
    int points = 0;
    private void InfectHim(LivingEntity pEnemy){
        {
        if(pEnemy != null) {
            // When m_21254_ is true, nothing is applied, and the points check below is skipped
            // too, so points keeps growing.
            if (!pEnemy.m_21254_()) {
                if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()){
                    if(PhasesHandler.getphase2()){
                        pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                        pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 180, 0));
                    }else
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
                }else {


                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 1));
                }
                    // points increments after this call, so the first WITHERED_ARMOUR comes on the
                    // fifth landed hit and then every fourth hit after the reset.
                    if (points >= 4) {
                        points = 0;
                        pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 240, 0));
                        this.f_25540_.m_7911_(4.0f);
                    }
                }

            }
        }
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if(f_25540_ instanceof SoulerMiteEntity || f_25540_ instanceof SoulPodEntity) {
            // m_5448_ may return null here, and the assert only guards that when assertions are
            // enabled.
            LivingEntity pEnemy = f_25540_.m_5448_();
            assert pEnemy != null;
            // Latch onto the target's eye level once it is weakened
            if (ShouldBeOnEye && f_25540_.m_20270_(pEnemy) <= 4){
                f_25540_.m_7337_(pEnemy);
                // The position uses the target's integer block coordinates, with m_20192_ added to
                // the y coordinate.
                f_25540_.m_6034_(pEnemy.m_20183_().m_123341_(),pEnemy.m_20183_().m_123342_()+pEnemy.m_20192_(),pEnemy.m_20183_().m_123343_());
                f_25540_.m_183634_();
            }
            if(pEnemy.m_21224_()){
                ShouldBeOnEye =false;
            }
        }
    }

    public boolean m_183429_() {
            return true;
    }


    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = this.m_6639_(pEnemy);
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(pEnemy);
            this.f_25540_.m_5634_(1.5f);
            InfectHim( pEnemy);
            points++;

        }
        // This runs on every m_6739_ call, whether or not an attack landed, so the flag can be set
        // while the mob is out of reach.
        if(f_25540_ instanceof SoulerMiteEntity || f_25540_ instanceof SoulPodEntity) {
            if (pEnemy.m_21223_() <= (pEnemy.m_21233_() / 3)) {
                this.ShouldBeOnEye = true;
            }
        }
    }
}
