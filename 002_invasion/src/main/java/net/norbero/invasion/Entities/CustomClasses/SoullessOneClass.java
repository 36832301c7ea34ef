/*
 * Provides shared behaviour for an abstract Monster whose strength and defences follow the phase
 * flags in PhasesHandler. The spawn override calls StatsUpdatesBasedOnPhase, which scales
 * attribute bases by PhasesHandler.evolutionStats. The damage override reads getphase4 to reject
 * extra damage types. The m_6147_ override reads getphase3 to decide climbing, alongside
 * WallClimberNavigation. m_8099_ registers the target and movement goals, and m_8119_ drives the
 * idle AnimationState through a countdown field.
 */
package net.norbero.invasion.Entities.CustomClasses;

import java.util.Objects;

import net.norbero.invasion.Entities.CGoals.DestroySoftBlockInFront;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SoullessOneClass extends Monster {

    protected SoullessOneClass(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Both path types get -1 in the constructor, so the value is already set before m_8099_
        // adds the stroll and target goals.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_CAUTIOUS, -1.0F);

    }

    public boolean m_6126_() {
        return true;
    }

    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Looks up the soul sand step sound by registry name and ignores pBlock, so every block gives
     * the same sound at 0.15 and 1.0; requireNonNull throws if the registry has no such entry.
     */
    public void m_7355_(@NotNull BlockPos pStereoPos, @NotNull BlockState pBlock) {
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }

    /**
     * Returns SOULLESS_HURT whatever the DamageSource is.
     */
    public SoundEvent m_7975_(@NotNull DamageSource s) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }

    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }

    /**
     * Restarted by setupAnimationStates each time idleAnimationTimeout runs out.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Countdown between idle restarts; starting at 0 makes the first qualifying m_8119_ call start
     * the animation at once.
     */
    private int idleAnimationTimeout = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();

        // setupAnimationStates only runs when the level's m_5776_ is true, so the timeout counts
        // only there.
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // If m_188503_(40) returns 10, the timeout becomes 90, and the state restarts after 90
            // more decrements.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

    }
    /**
     * At pPartialTick 0.1 a standing entity passes 0.4; from 0.25 upward the value clamps to 1.0.
     * Any other pose passes 0, and each value goes to f_267362_ with 0.2.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 4.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }


    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_8099_() {
        // Targets on f_21346_ are tried in order 1, 2, 3, 5: entities with HARM_OF_THE_SOUL, then
        // players, then any LivingEntity that TagsHandler does not mark infected. The
        // HurtByTargetGoal gets Mob.class through m_26044_.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, LivingEntity.class, false, (livingEntity) -> { return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get()); }));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, false, (livingEntity) -> { return !TagsHandler.Entities.isInfectedEntity(livingEntity); }));
        // DestroySoftBlockInFront shares f_21345_ with the stroll goal at priority 6.
        this.f_21345_.m_25352_(2, new DestroySoftBlockInFront(this, 1.0));
        this.f_21346_.m_25352_(5, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[]{Mob.class}));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.4));
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource s, float f) {
        // In phase 4, five more damage types return false before the two checks below, which apply
        // in every phase; everything else goes to super.
        if (PhasesHandler.getphase4()) {

            if (s.m_276093_(DamageTypes.f_268631_)) {
                return false;
            } else if (s.m_276093_(DamageTypes.f_268534_)) {
                return false;
            } else if (s.m_276093_(DamageTypes.f_268565_)) {
                return false;
            } else if (s.m_276093_(DamageTypes.f_268671_)) {
                return false;
            } else if (s.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
            if (s.m_276093_(DamageTypes.f_268493_)) {
                return false;
            } else if (s.m_276093_(DamageTypes.f_268641_)) {
                return false;
            } else {
                return super.m_6469_(s, f);
        }

    }
    @Override
    public boolean m_6147_() {
        // With a target in phase 3, climbing is reported only while f_19862_ is set and the
        // target's m_7098_ position value exceeds this entity's. Otherwise the superclass decides.
        if (this.m_5448_() != null && PhasesHandler.getphase3()) {
            return this.f_19862_ && this.m_5448_().m_20182_().m_7098_() > this.m_20182_().m_7098_();
        } else {
            return super.m_6147_();
        }
    }


    @Override
    public void m_7601_(BlockState pState, @NotNull Vec3 pMotionMultiplier) {
        // Blocks of type f_50033_ never reach super; other blocks reach it only during phase 4.
        if (!pState.m_60713_(Blocks.f_50033_)) {
            if (PhasesHandler.getphase4())
                super.m_7601_(pState, pMotionMultiplier);
        }
    }
    protected PathNavigation m_6037_(Level pLevel) {
        // WallClimberNavigation works with the m_6147_ override above when planning vertical
        // movement.
        return new WallClimberNavigation(this, this.m_9236_());
    }

    protected boolean m_6046_() {
        return false;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Stats are scaled before super runs, so the spawn handling in super sees the new values.
        this.StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    public void StatsUpdatesBasedOnPhase(){

        // Each lookup returns early on null, so a missing attribute leaves every later one in this
        // method unscaled.
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if(mHealth == null) return;
        double priorCap = mHealth.m_22115_();

        // With a base of 20 and evolutionStats 1.5, the base becomes 30 and m_5634_ adds 10. A
        // second call compounds the result to 45.
        mHealth.m_22100_( priorCap * PhasesHandler.evolutionStats);
        // Heals only when the base grew, so a factor of 1 or below heals nothing.
        if(priorCap < mHealth.m_22115_()) this.m_5634_( (float)( mHealth.m_22115_() - priorCap));

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if(mKnockR == null) return;
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_( mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if(mArmour == null) return;
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_( mArmourO * PhasesHandler.evolutionStats);


        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if(attack == null) return;
        double attackO = attack.m_22115_();
        attack.m_22100_( attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if(mKnock == null) return;
        double mKnockO = mKnock.m_22115_();
        // This attribute gets evolutionStats added instead of multiplied, so a base of 0 with 1.5
        // becomes 1.5.
        mKnock.m_22100_(mKnockO + (PhasesHandler.evolutionStats));
    }
}
