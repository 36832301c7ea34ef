/*
 * A short-lived spike that hurts living entities overlapping it. On the server it damages every
 * qualifying entity in a slightly widened box on each tick, broadcasts event byte 4 once, and
 * discards itself when its 20-tick counter drops below zero. The client counts down only after
 * byte 4 arrives. That event also plays a sound, triggers a particle burst at tick 7, and drives
 * getAnimationProgress. None of its state is saved to NBT, and both NBT hooks are empty.
 */
package net.norbero.invasion.Entities.NormalEntities;

import java.util.List;

import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BoneTusk extends Entity {
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    /**
     * Counted down separately on each side. The server uses it to decide when to remove the spike,
     * and the client uses it for particle timing and animation progress.
     */
    private int lifeTicks = 20;
    private boolean clientSideAttackStarted;
    private boolean sentSpikeEvent;

    public BoneTusk(EntityType<? extends Entity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag pCompound) {}

    @Override
    protected void m_7380_(CompoundTag pCompound) {}

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // Each time the timeout runs out, the idle animation restarts and a new wait is drawn
            // from the bound-40 random plus 80.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            setupAnimationStates();
            // The client counter stays frozen until handleEntityEvent sets this flag, so the
            // visuals line up with the server's first tick.
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                // Starting from 20, this burst fires on the 13th client tick after the event, and
                // it fires only once because lifeTicks passes 7 a single time.
                if (this.lifeTicks == 7) {
                    for(int i = 0; i < 3; ++i) {
                        // Particles start within half the entity width of the centre and 0.2 to
                        // 1.2 below its base, rise at 0.3 to 0.6, and drift up to 0.3 sideways on
                        // each axis.
                        double d0 = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d1 = this.m_20186_() - 0.2D - this.f_19796_.m_188500_();
                        double d2 = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d3 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.3D;
                        double d4 = 0.3D + this.f_19796_.m_188500_() * 0.3D;
                        double d5 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.3D;
                        this.m_9236_().m_7106_(ParticleTypes.f_123745_, d0, d1, d2, d3, d4, d5);
                    }
                }
            }
        } else {
            // The box is widened by 0.3 horizontally and 0.1 vertically on each side, so entities
            // just beside the spike are also hit. The check repeats on every server tick while the
            // spike lives.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.3D, 0.1D, 0.3D));
            for (LivingEntity livingentity : list) {
                this.dealDamageTo(livingentity);
            }
            // This flag limits event byte 4 to a single broadcast, which starts the client
            // countdown and the sound.
            if (!this.sentSpikeEvent) {
                this.m_9236_().m_7605_(this, (byte)4);
                this.sentSpikeEvent = true;
            }
            --this.lifeTicks;
            // Starting from 20, the counter reaches -1 on the 21st server tick, and the spike is
            // discarded then.
            if (this.lifeTicks < 0) {
                this.m_146870_();
            }
        }
    }

    private void dealDamageTo(LivingEntity pTarget) {
        // SoullessOneClass targets are never hurt, and neither are targets that fail the two state
        // checks before it.
        if (pTarget.m_6084_() && !pTarget.m_20147_() && !(pTarget instanceof SoullessOneClass)) {
            // Each qualifying hit deals 7 damage, then applies WITHERING_BLEEDING for 80 ticks and
            // WITHERED_ARMOUR for 160, both at amplifier 1.
            pTarget.m_6469_(this.m_269291_().m_269425_(), 7.0F);
            pTarget.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 1));
            pTarget.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 160, 1));
        }
    }

    @Override
    public void m_7822_(byte pId) {
        super.m_7822_(pId);
        // Byte 4 is the only id handled here; any other id gets only the parent's handling.
        if (pId == 4) {
            this.clientSideAttackStarted = true;
            if (!this.m_20067_()) {
                // The sound is skipped when m_20067_ is true. Otherwise it plays at volume 1 with
                // a random pitch from 0.85 up to 1.05.
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11865_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
            }
        }
    }

    public float getAnimationProgress(float pPartialTicks) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            // Progress stays 0 until the event arrives, then rises as lifeTicks falls. At
            // lifeTicks 20 with partial 0, i is 18, giving 1 - 18/20 = 0.1. At lifeTicks 12, i is
            // 10, giving 0.5. From lifeTicks 2 down it stays at 1.
            int i = this.lifeTicks - 2;
            return i <= 0 ? 1.0F : 1.0F - ((float)i - pPartialTicks) / 20.0F;
        }
    }
}
