/*
 * Defines a hostile mob with a synced texture string that is saved and restored with its tag data.
 * Its goals go after entities carrying HARM_OF_THE_SOUL, players and non-infected entities. Its
 * damage handler refuses several damage types (more when phase 4 is active), turns arrow hits into
 * a random teleport and rolls a chance to teleport on three other types. Base stats are scaled by
 * a phase-wide multiplier at spawn, either of two mod items converts it to another entity type,
 * and client-side ticks drive an idle animation on a randomized timer.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.BleedingMelee;
import net.norbero.invasion.Entities.AI.CustomTP;
import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoullessEndermanEntity extends Monster {
    /**
     * Synced string key registered with the default "enderman" in m_8097_; setTexture and
     * getTexture go through it, and it is written to the tag as "Texture".
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessEndermanEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Stays null when the entity is constructed on the client side.
     */
    MinecraftServer server;

    public SoullessEndermanEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 4;
        if (!pLevel.f_46443_) {
            this.server = this.m_20194_();
        }

        // A negative cost for WATER nodes keeps the pathfinder from routing through water, in line
        // with the water-avoiding stroll goal.
        this.m_21441_(BlockPathTypes.WATER, -1);
    }
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Counts down once per client tick; when it reaches zero, setupAnimationStates restarts the
     * idle animation and draws a new wait.
     */
    private int idleAnimationTimeout = 0;

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }

    }

    /**
     * Restarts the idle animation from the current tick count and then waits 80 to 119 ticks; for
     * example, a roll of 15 gives 95 ticks before the next restart.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

    }

    /**
     * Feeds the walk animation a speed of the partial tick times 4, capped at 1, but only while
     * standing; 0.1 gives 0.4 and 0.3 gives 1.0, and any other pose gives 0, with 0.2 smoothing.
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
    /**
     * Registering the key here gives getTexture a value before any saved tag is read.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "enderman");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }
    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @NotNull
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Runs only on the server and only while alive. The offset is up to ±32 on X and Z and
     * -32..+31 on Y; it lands on the ground below that point, or stays if the spot is not free,
     * and 300 ticks of the effect follow either way.
     */
    private void teleport() {
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            // A roll of 0.75 gives (0.75 - 0.5) * 64 = +16 blocks on X.
            double targetX = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 64.0;
            double targetY = this.m_20186_() + (this.f_19796_.m_188503_(64) - 32);
            double targetZ = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 64.0;
            this.m_20984_(targetX, targetY, targetZ, true);
            this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 300));
        }

    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new DestroySoftBlockInFront(this, 1.2));
        this.f_21345_.m_25352_(2, new CustomTP(this, 4.0));
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0F));
        // Targets at priority 1 are entities carrying HARM_OF_THE_SOUL and whoever last hurt it,
        // at 2 players, and at 3 any living entity that isInfectedEntity rejects.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, (entity) -> entity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        // The empty class array means no attacker type is exempt from retaliation.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, (entity) -> !TagsHandler.Entities.isInfectedEntity(entity)));
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.5, true) {
        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));

    }
    @NotNull
    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }


    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        // The two SOULLESS_ESSENCE items are added on top of the parent's drops, whatever the
        // looting level.
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(),2));
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Plays the soul sand step sound at volume 0.15; requireNonNull throws if that sound id is
        // not in the registry.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }


    @Override
    public SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }

    @Override
    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }

    /**
     * Overwritten by each chance branch of the damage handler right before it is compared.
     */
    int random1 = (int) (Math.random() * 6);

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) return (false);
            if (source.m_276093_(DamageTypes.f_268565_)) return (false);
            if (source.m_276093_(DamageTypes.f_268671_)) return (false);
            if (source.m_276093_(DamageTypes.f_268722_)) return (false);
            if (source.m_276093_(DamageTypes.f_268450_)) return (false);
        }
        // Arrows never hurt it, they make it teleport away
        if (source.m_7640_() instanceof AbstractArrow) {
            teleport();
            return (false);
        }

        if (source.m_276093_(DamageTypes.f_268493_)) {
            return (false);
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return(false);
        }
        if (source.m_276093_(DamageTypes.f_268464_)) {
            // Math.random() * 6 truncates to 0..5, so the teleport fires one time in six. The hit
            // is still passed to the parent, only after the move.
            random1 = (int) (Math.random() * 6);
            if (random1 == 5) {
                teleport();
                return (super.m_6469_(source, amount));
            }
            return (super.m_6469_(source, amount));
        }
        if (source.m_276093_(DamageTypes.f_268566_)) {
            // Same pattern with 0..3, so the teleport fires one time in four.
            random1 = (int) (Math.random() * 4);
            if (random1 == 3) {
                teleport();
                return (super.m_6469_(source, amount));
            }
            return (super.m_6469_(source, amount));
        }
        if (source.m_276093_(DamageTypes.f_268511_)) {
            // Same pattern with 0..2, so the teleport fires one time in three.
            random1 = (int) (Math.random() * 3);
            if (random1 == 2) {
                teleport();
                return (super.m_6469_(source, amount));
            }
            return (super.m_6469_(source, amount));
        }
        return super.m_6469_(source, amount);
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Tags without the key keep the default "enderman" set in m_8097_.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }

    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        // A factor of 1.0 leaves the type's size unchanged for every pose.
        return super.m_6972_(pose).m_20388_(1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These are the base values StatsUpdatesBasedOnPhase scales at spawn; with evolutionStats
        // at 1.5, f_22276_ goes from 30.0 to 45.0.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.18).m_22268_(Attributes.f_22276_, 30.00).m_22268_(Attributes.f_22284_, 4).m_22268_(Attributes.f_22281_, 6).m_22268_(Attributes.f_22277_, 50).m_22268_(Attributes.f_22278_, 1).m_22268_(Attributes.f_22282_, 1);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Stats are scaled before the parent's spawn setup runs.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Multiplies the base of four attributes by evolutionStats and adds it to the fifth. Each call
     * compounds on the current bases, and a missing attribute ends the method, so later ones are
     * left as they were.
     */
    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null)
            return;
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        // Heals by the amount the cap grew so the entity does not spawn wounded; from 30 to 45 it
        // heals 15. A multiplier at or below 1 heals nothing.
        if (priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if (mKnockR == null)
            return;
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if (mArmour == null)
            return;
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack == null)
            return;
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if (mKnock == null)
            return;
        double mKnockO = mKnock.m_22115_();
        // Added rather than multiplied: a base of 1 with evolutionStats 1.5 becomes 2.5.
        mKnock.m_22100_((mKnockO + PhasesHandler.evolutionStats));
    }
    @Override
    @NotNull
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Either item works; the stack loses one point of durability unless the player's ability
        // flag f_35937_ is set, and the callback runs if that use breaks it.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, player -> player.m_21190_(pPlayer.m_7655_()));
            }
            // The server performs the conversion to EntityType.f_20566_, while the client only
            // shows one particle one block up; both sides return SUCCESS.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20566_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.0, 0.0);
            }


            return InteractionResult.SUCCESS;
        } else
            return super.m_6071_(pPlayer, pHand);
    }
    /**
     * Advances the death timer itself and removes the entity with reason KILLED once the timer
     * reaches exactly 20, without calling the parent version.
     */
    protected void m_6153_() {
        this.f_20919_++;
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

}
