/*
 * Shared base for the mod's hostile mobs: it fixes their path weights, sounds, idle animation
 * timing, targeting goals and climbing navigation. It also makes their damage resistances and
 * climbing depend on PhasesHandler phase flags. Damage goes through m_6469_, which drops a set of
 * damage types, more of them once phase 4 is on, before spawning particles and deferring to the
 * parent. At spawn, m_6518_ scales four attributes by PhasesHandler.evolutionStats through
 * StatsUpdatesBasedOnPhase, but only for mobs whose base value of the first attribute is under 60.
 */
package net.norbero.invasion.Entities.SClasses;

import java.util.Objects;

import net.norbero.invasion.Entities.CGoals.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.CGoals.SoullessFloatSink;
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
        // Path type weights: 0 for water, breach and fire danger, and -2 for water border and
        // lava.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, -2.0F);
        this.m_21441_(BlockPathTypes.LAVA, -2.0F);
        this.m_21441_(BlockPathTypes.BREACH, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
    }

    public boolean m_6126_() {
        return true;
    }

    @NotNull
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Looks the sound up by id on each call; requireNonNull throws NullPointerException if the
        // registry returns null for that id.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    @Override
    protected @Nullable SoundEvent m_7515_() {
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
     * Counts down to the next restart of idleAnimationState; its starting value of 0 makes the
     * first eligible call start the animation at once.
     */
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Animation state advances only when this level check holds, so the countdown runs only
        // there.
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The bound-40 draw is 0 to 39, so restarts are spaced 80 to 119 calls apart, and each
            // restart uses the current f_19797_.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        // Outside the STANDING pose the value is 0. Standing, it is pPartialTick * 4 capped at 1,
        // so 0.1 gives 0.4 and 0.3 gives 1.0.
        float f = (this.m_20089_() == Pose.STANDING ? (Math.min(pPartialTick * 4.0F, 1.0F) * 1.0F) : 0.0F);
        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_8099_() {

        // Target priorities are 1 for living entities with either mod effect, 2 for players, 3 for
        // any living entity not tagged infected, and 5 for whoever hurt it. The goal selector
        // prefers lower numbers.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get()) || livingEntity.m_21023_(ModEffects.SINNER_ROOT.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));

        // Both movement goals share priority 2 and run ahead of the stroll at 6.
        this.f_21345_.m_25352_(2, new DestroySoftBlockInFront(this, 1.0D));
        this.f_21345_.m_25352_(2, new SoullessFloatSink(this));
        this.f_21346_.m_25352_(5, (new HurtByTargetGoal(this)).m_26044_(Mob.class));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.4D));

    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Returning false rejects the hit before particles or the parent call. These five types
        // are rejected only while phase 4 is active.
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268534_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268565_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268671_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
        // These two types are rejected in every phase.
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }


        // Particles appear above the base position by m_20192_ for every source not rejected
        // above, before the parent decides whether damage applies.
        this.m_9236_().m_7106_(InvasionParticles.INFECTED_BLOOD_GROUND.get(), this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_(), 0.25D, 0.25d, 0.25D);
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6147_() {
        // With a target during phase 3, the result is f_19862_ combined with the target's y being
        // above the mob's own, so it climbs only toward higher targets; otherwise the parent rule
        // applies.
        if (this.m_5448_() != null && PhasesHandler.getphase3()) {
            return this.f_19862_ && this.m_5448_().m_20182_().m_7098_() > this.m_20182_().m_7098_();
        }
        return super.m_6147_();
    }

    @Override
    public void m_7601_(@NotNull BlockState pState, @NotNull Vec3 pMotionMultiplier) {
        // The parent is called only when phase 4 is on and the block is not Blocks.f_50033_; in
        // every other case this call does nothing.
        if (!(pState.m_60713_(Blocks.f_50033_)) && PhasesHandler.getphase4()) {
            super.m_7601_(pState, pMotionMultiplier);
        }

    }

    protected PathNavigation m_6037_(Level pLevel) {
        // Builds a WallClimberNavigation on the mob's own level rather than on the pLevel
        // argument.
        return new WallClimberNavigation(this, this.m_9236_());
    }

    protected boolean m_6046_() {
        return false;
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // requireNonNull throws NullPointerException when the mob lacks this attribute. Scaling
        // happens only below 60: a base of 40 is scaled, while 60 or more is left alone.
        double StartHealth = Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22115_();
        if (StartHealth < 3 * 20) {
            StatsUpdatesBasedOnPhase();
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) return;
        // For example, a base of 40 with evolutionStats 1.5 becomes 60, and the mob gains the
        // difference of 20 through m_5634_. A factor of 1 or less adds nothing.
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        if (priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }
        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        // A missing attribute returns early and also skips every attribute after it.
        if (mKnockR == null) return;
        double mKnockRO = mKnockR.m_22115_();
        // Each base is multiplied in place, so two calls compound: a factor of 1.5 applied twice
        // gives 2.25 times the starting value.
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
