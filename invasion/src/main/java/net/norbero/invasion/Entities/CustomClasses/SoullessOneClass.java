/*
 * Abstract base for the mod's soulless mobs. It provides WallClimberNavigation, a soul-sand step
 * sound and the SoulSoundHandler sounds, and an idle animation that runs on ticks where the
 * level's m_5776_ check passes. Its target goals rank entities carrying HARM_OF_THE_SOUL first,
 * then players, then living entities not marked as infected. Damage filtering, the m_6147_ check
 * and block movement effects each read PhasesHandler on every call, so behaviour changes as phases
 * advance. At spawn setup, a mob whose f_22276_ base is under 60 has four attribute bases
 * multiplied by PhasesHandler.evolutionStats.
 */
package net.norbero.invasion.Entities.CustomClasses;

import java.util.Objects;

import net.norbero.invasion.Entities.CGoals.DestroySoftBlockInFront;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.particles.InvasionParticles;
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
        this.m_21441_(BlockPathTypes.WATER, -2.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, -2.0F);
        this.m_21441_(BlockPathTypes.LAVA, -2.0F);
        this.m_21441_(BlockPathTypes.BREACH, -2.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    @NotNull
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet so that clients can build this modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // The sound is looked up by id on every step. requireNonNull throws if the registry has no
        // entry, rather than passing null on.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() { return SoulSoundHandler.SOULLESS_LIVING.get(); }
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }
    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Counts down the ticks until the idle animation is restarted.
     */
    private int idleAnimationTimeout = 0;


    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The timeout is 80 plus m_188503_(40). If that returns 15, the animation restarts
            // after 95 ticks of decrementing.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_); // Start the idle animation
        } else {
            --this.idleAnimationTimeout;
        }}
    @Override
    protected void m_267689_(float pPartialTick) {
        // When the pose is STANDING, f rises with the partial tick and is capped at 1: 0.1 gives
        // 0.4 and 0.3 gives 1.0. Any other pose gives 0.
        float f = this.m_20089_() == Pose.STANDING ? Math.min(pPartialTick * 4.0F, 1.0F) : 0.0F;
        this.f_267362_.m_267566_(f, 0.2F);
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    protected void m_8099_() {
        //Prioritising entities carrying Harm of the Soul over the player.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        // Entities that TagsHandler marks as infected are skipped, so these mobs do not target
        // others of their kind through this goal.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(2, new DestroySoftBlockInFront(this, 1));
        // Retaliation runs at priority 5, after the three nearest-target goals.
        this.f_21346_.m_25352_(5, new HurtByTargetGoal(this).m_26044_((Class<?>[]) new Class[]{Mob.class}));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.4));
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // While phase 4 is active, five more damage types are refused. The two types checked below
        // are refused in every phase. A refused hit returns before the particles, so it shows no
        // blood.
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) return false;
            if (source.m_276093_(DamageTypes.f_268534_)) return false;
            if (source.m_276093_(DamageTypes.f_268565_)) return false;
            if (source.m_276093_(DamageTypes.f_268671_)) return false;
            if (source.m_276093_(DamageTypes.f_268450_)) return false;
        }

        if (source.m_276093_(DamageTypes.f_268493_)) return false;
        if (source.m_276093_(DamageTypes.f_268641_)) return false;

        //Spawns blood as it's getting hurt
        this.m_9236_().m_7106_(InvasionParticles.INFECTED_BLOOD_GROUND.get(), this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_(), 0.25D, 0.25D, 0.25D);

        // The blood particles are sent before super runs, so they appear even if super then
        // rejects the hit.
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6147_() {
        // With a target during phase 3, the result is true only when f_19862_ is set and the
        // target's m_7098_ is higher than this mob's. Otherwise it is false, with no fallback to
        // super.
        if (this.m_5448_() != null && PhasesHandler.getphase3()) {
            return this.f_19862_ && this.m_5448_().m_20182_().m_7098_() > this.m_20182_().m_7098_();
        }
        else {
            return super.m_6147_();
        }

    }


    @Override
    public void m_7601_(@NotNull BlockState pState, @NotNull Vec3 pMotionMultiplier) {
        // super is reached only for blocks other than Blocks.f_50033_, and only while phase 4 is
        // active. In every other case this call does nothing.
        if (!pState.m_60713_(Blocks.f_50033_)) {
            if (PhasesHandler.getphase4()) {
                super.m_7601_(pState, pMotionMultiplier);
            }
        }
    }

    protected PathNavigation m_6037_(Level pLevel) {
        // Builds the navigation on m_9236_() and ignores the pLevel argument.
        return new WallClimberNavigation(this, this.m_9236_());
    }

    protected boolean m_6046_() {
        return false;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // requireNonNull throws if the mob has no f_22276_ attribute. A base of 60 or more is not
        // scaled, and any scaling happens before super runs.
        double mHealth = Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22115_();
        if (mHealth < 60.0) {
            StatsUpdatesBasedOnPhase();
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Each call multiplies the current bases again, so calls add up. For example, an
     * evolutionStats of 1.5 applied twice turns 8.0 into 12.0 and then 18.0. A missing attribute
     * returns early and skips every attribute after it.
     */
    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) return;
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        // m_5634_ receives only the increase: 8.0 × 1.5 = 12.0 passes 4.0. A multiplier of 1 or
        // lower passes nothing.
        if (priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if (mKnockR == null) return;
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if (mArmour == null) return;
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack == null) return;
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

    }



}
