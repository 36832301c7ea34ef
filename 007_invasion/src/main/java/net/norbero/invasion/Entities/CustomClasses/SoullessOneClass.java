/*
 * An abstract Monster base that its subclasses share for sounds, client idle animation, targeting,
 * damage handling and phase-based stats. Several overrides read PhasesHandler flags each time they
 * run: which damage types are ignored, m_6147_ in phase 3, and whether m_7601_ reaches super. At
 * spawn, m_6518_ scales attributes by PhasesHandler.evolutionStats when the health value is below
 * 60. m_8119_ drives the idle AnimationState only on the side where m_5776_ is true.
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

public abstract class SoullessOneClass extends Monster{



    protected SoullessOneClass(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21441_(BlockPathTypes.WATER, -2.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, -2.0F);
        this.m_21441_(BlockPathTypes.LAVA, -2.0F);
        this.m_21441_(BlockPathTypes.BREACH, -2.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);

    }

    public boolean m_6126_() {
        return true;
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // The sound is looked up by ResourceLocation on every step; if the registry returns null,
        // requireNonNull throws NullPointerException.
        m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }

    @Override
    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Counts down once per tick on the m_5776_ side; when it reaches zero or below, the idle
     * animation restarts.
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
            // The timeout is a random number of ticks from 80 to 119.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            // The value ramps with the partial tick and is capped at 1, e.g. 0.1 gives 0.4 and 0.5
            // gives 1.0. Any pose other than STANDING gives 0.
            f = Math.min(pPartialTick * 4.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }
    @NotNull
    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_8099_() {
        // Priorities 1, 2, 3 and 5 go to f_21346_. Entities carrying HARM_OF_THE_SOUL come first,
        // then players, then living entities that TagsHandler does not mark as infected, then
        // HurtByTargetGoal.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity) -> {
            return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get());
        }));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false,true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity ->{
            return !TagsHandler.Entities.isInfectedEntity(livingEntity);

        })));
        this.f_21345_.m_25352_(2, new DestroySoftBlockInFront(this, 1.0D));
        this.f_21346_.m_25352_(5,new HurtByTargetGoal(this).m_26044_(Mob.class));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.4D));
    }


    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount){
        // In phase 4 several more damage types are ignored
        if(PhasesHandler.getphase4()){
            if(source.m_276093_(DamageTypes.f_268631_)) return false;
            if(source.m_276093_(DamageTypes.f_268534_)) return false;
            if(source.m_276093_(DamageTypes.f_268565_)) return false;
            if(source.m_276093_(DamageTypes.f_268671_)) return false;
            if(source.m_276093_(DamageTypes.f_268450_)) return false;
        }
        // These two types are rejected in every phase. Returning before the particle line means no
        // blood particles appear for them.
        if(source.m_276093_(DamageTypes.f_268493_)) return false;
        if(source.m_276093_(DamageTypes.f_268641_)) return false;
        // The particle is sent before super runs, so it appears even if super then rejects the
        // damage.
        this.m_9236_().m_7106_(InvasionParticles.INFECTED_BLOOD_GROUND.get(), this.m_20185_(), this.m_20186_() + (double)this.m_20192_(), this.m_20189_(), 0.25, 0.25, 0.25);
        return super.m_6469_(source,amount);
    }

    @Override
    public boolean m_6147_() {
        // With a target set in phase 3, the result depends only on f_19862_ and the target's y
        // being above this mob's y; otherwise super decides.
        if (m_5448_() != null && PhasesHandler.getphase3()){
            return this.f_19862_ && this.m_5448_().m_20182_().m_7098_() > this.m_20182_().m_7098_();
        }
        return super.m_6147_();
    }

    @Override
    public void m_7601_(BlockState pState, @NotNull Vec3 pMotionMultiplier) {
        // Super is reached only when phase 4 is on and the state is not Blocks.f_50033_; before
        // phase 4 every call returns here.
        if (pState.m_60713_(Blocks.f_50033_) || !PhasesHandler.getphase4())
            return;
        super.m_7601_(pState, pMotionMultiplier);
    }

    protected PathNavigation m_6037_(Level pLevel) {
        // The navigation is built from m_9236_, not from the pLevel argument.
        return new WallClimberNavigation(this, this.m_9236_());
    }

    protected boolean m_6046_() {
        return false;
    }
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        double mHealth;
        // requireNonNull throws if the attribute is absent. Scaling only runs below 60, so a value
        // of 40 is scaled while 60 or more is left alone.
        mHealth = Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22115_();
        if(mHealth < 60.0){
            StatsUpdatesBasedOnPhase();
        }



        return super.m_6518_(pLevel,pDifficulty,pReason,pSpawnData,pDataTag);
    }
    // Scales the base attributes by the current phase's evolution factor
    public void StatsUpdatesBasedOnPhase(){
         AttributeInstance mHealth;
         double priorCap;
         AttributeInstance mKnockR;
         double mKnockRO;
         AttributeInstance mArmour ;
         double mArmourO;
         AttributeInstance attack;
         double attackO;
         AttributeInstance mKnock;
         double mKnockO;
        mHealth = m_21051_(Attributes.f_22276_);
        if(mHealth == null) return;
        priorCap = mHealth.m_22115_();
        // For example, 40 with evolutionStats 1.5 becomes 60, and m_5634_ is then given the 20
        // difference. A factor of 1 or less adds nothing.
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        if(priorCap < mHealth.m_22115_()){
            this.m_5634_((float)(mHealth.m_22115_()-priorCap));
        }
        mKnockR = m_21051_(Attributes.f_22278_);
        // Each null check returns from the whole method, so a missing attribute leaves every later
        // attribute unscaled.
        if(mKnockR == null) return;
        mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);
        mArmour = m_21051_(Attributes.f_22284_);
        if(mArmour == null) return;
        mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);
        attack = m_21051_(Attributes.f_22281_);
        if(attack == null) return;
        attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);
        mKnock = m_21051_(Attributes.f_22282_);
        if(mKnock == null) return;
        mKnockO = mKnock.m_22115_();
        // Unlike the other four, this attribute is increased by addition, not multiplication: 0.5
        // with evolutionStats 1.5 becomes 2.0.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }
      }
