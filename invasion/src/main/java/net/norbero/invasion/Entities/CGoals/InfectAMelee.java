/*
 * Melee attack goal that infects the target with phase-dependent effects on each landed hit and,
 * for SoulerMiteEntity and SoulPodEntity attackers, latches onto a weakened target. m_6739_
 * performs the hit, calls InfectHim, counts the hit in points, and sets ShouldBeOnEye once the
 * target is at half health or less. m_8037_ reads that flag every tick to pin the attacker to the
 * target, and clears it when the target is gone.
 */
package net.norbero.invasion.Entities.CGoals;

import net.norbero.invasion.Entities.SMobs.SoulPodEntity;
import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class InfectAMelee extends MeleeAttackGoal {
    Mob entity;
    private boolean ShouldBeOnEye = false;
    public InfectAMelee(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        entity = pMob;
    }

    @Override
    protected int m_25565_() {
        return super.m_25565_();
    }

    /**
     * Uses only the target's m_20205_ value, w × w + w. A width of 0.6 gives 0.96, so the squared
     * distance must be at most 0.96, about 0.98 blocks.
     */
    protected double m_6639_(@NotNull LivingEntity entity) {
        return entity.m_20205_() * entity.m_20205_() + entity.m_20205_();
    }

    int points = 0;
    private void InfectHim(LivingEntity pEnemy)
    {
        if (pEnemy != null) {
            // One 80% roll gates every effect and the points bonus; when the roll fails nothing is
            // applied, yet points still grows in m_6739_.
            if (!pEnemy.m_21254_() && RandomSource.m_216327_().m_188501_() <= 0.8) {
                // Phase 3 or 4 gives the stronger bleeding plus root; phase 2 alone adds bleeding
                // to a longer harm; with no phase set, only a 120-tick harm is applied.
                if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()) {
                    if (PhasesHandler.getphase2()) {
                        pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                        pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 180, 0));
                    } else {
                        pEnemy.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
                    }
                } else {
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.SINNER_ROOT.get(), 320, 1));
                }
                // The bonus waits for a successful roll. After four counted hits, a fifth hit
                // whose roll fails leaves points at 5, and the bonus comes on the next successful
                // roll.
                if (points >= 4) {
                    points = 0;
                    pEnemy.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 240, 0));
                    f_25540_.m_7911_(4F);
                }
            }
        }
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (f_25540_ instanceof SoulerMiteEntity || f_25540_ instanceof SoulPodEntity) {

            LivingEntity pEnemy = f_25540_.m_5448_();

            if (ShouldBeOnEye) {
                // Latching is skipped for players, for targets beyond 3 blocks, and for targets
                // that fail m_6084_ or pass m_213877_.
                if (pEnemy != null && pEnemy.m_6084_() && !pEnemy.m_213877_() && f_25540_.m_20270_(pEnemy) <= 3F && !(pEnemy instanceof Player)) {
                    double offsetY = pEnemy.m_20206_() * 0.5;
                    // Places the attacker at half the target's height each tick; zeroing velocity
                    // below stops it drifting away between ticks.
                    f_25540_.m_6034_(pEnemy.m_20185_(), pEnemy.m_20186_() + offsetY, pEnemy.m_20189_());
                    // Faces opposite the target's rotation: 90 becomes 270, 270 becomes 90, and
                    // -170 gives 10.
                    f_25540_.m_146922_((pEnemy.m_146908_() + 180.0F) % 360.0F);
                    f_25540_.f_20883_ = f_25540_.m_146908_();
                    f_25540_.m_5616_(f_25540_.m_146908_());
                    f_25540_.m_20256_(Vec3.f_82478_);
                }
            }

            // The flag is cleared here, but the next m_6739_ call can set it again while the
            // target stays at half health or less.
            if (pEnemy == null || pEnemy.m_21224_()) {
                ShouldBeOnEye = false;
            }
        }
    }


    @Override
    public boolean m_183429_() {
        return true;
    }


    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = this.m_6639_(pEnemy);
        if (pDistToEnemySqr <= d0 && this.m_25565_() <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(pEnemy);
            this.f_25540_.m_5634_(1.5F);

            InfectHim(pEnemy);

            points++;

        }

        // Runs on every call, even when out of reach or on cooldown. For example, a target with
        // max health 20 and health 10 sets the flag.
        if ((f_25540_ instanceof SoulerMiteEntity || f_25540_ instanceof SoulPodEntity) && pEnemy.m_21223_() <= pEnemy.m_21233_()/2) {
            ShouldBeOnEye = true;
        }

    }
}
