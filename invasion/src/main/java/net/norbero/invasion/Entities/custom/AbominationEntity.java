/*
 * Defines a hostile mob, a Monster subclass that holds its appearance key, idle animation,
 * targeting, drops, damage immunities and phase-scaled stats. A synched String under TEXTURE
 * starts as "devourer" and is saved and restored under "Texture"; setTexture and getTexture both
 * work on it. When the mob spawns, m_6518_ runs StatsUpdatesBasedOnPhase before the inherited
 * logic, so the bases from createAttributes are scaled by PhasesHandler.evolutionStats. m_6469_
 * filters damage by source type and by PhasesHandler.getphase4() before passing the rest to
 * Monster. m_6071_ reacts to THE_PURIFIER or SOUL_CATALYST in the player's hand.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.BleedingMelee;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbominationEntity extends Monster {
    /**
     * Registered against this class, so the value lives in the entity's synched data; m_8097_
     * gives it its default, and the save and load overrides keep it across reloads.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(AbominationEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Set only in the constructor, and only when the level's f_46443_ is false; otherwise it stays
     * null.
     */
    MinecraftServer server;
    public AbominationEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Fixed value 4 for f_21364_; CreationEntity uses 7 for the same field.
        f_21364_ = 4;
        m_21557_(false);
        if (!m_9236_().f_46443_){
            server = m_20194_();
        }
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Counts down by one on each client-side call of setupAnimationStates; starting at 0 makes the
     * first call start the idle animation at once.
     */
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Animation bookkeeping runs only when m_5776_ returns true, so idleAnimationTimeout and
        // idleAnimationState change only on that side.
        if (m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        // Example: a draw of 20 sets the timeout to 100; the next 100 calls lower it to 0, and the
        // call after that restarts the animation, so one cycle spans timeout + 1 calls.
        if (idleAnimationTimeout <= 0) {
            // The next timeout is a random number of ticks from 80 to 119.
            idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * Only the STANDING pose feeds a nonzero value to f_267362_. Example: pPartialTick 0.1 gives
     * 0.6, and any value from about 0.167 upward is clamped to 1.0; 0.2 is always passed as the
     * second argument.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // This default holds until setTexture or a loaded "Texture" tag replaces it.
        f_19804_.m_135372_(TEXTURE, "devourer");
    }

    @Override
    public boolean m_6126_() {
        return true;
    }
    public void setTexture(String texture) {
        f_19804_.m_135381_(TEXTURE, texture);
    }
    public String getTexture() {
        return f_19804_.m_135370_(TEXTURE);
    }

    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The integer given with each goal is its priority, lower first. The water-avoiding stroll
        // and BleedingMelee share priority 1 in f_21345_, and RandomStrollGoal at 8 comes after
        // both.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0f));
        // Target order: living entities carrying HARM_OF_THE_SOUL and attackers found by
        // HurtByTargetGoal at 1, players at 2, and any living entity not matched by
        // TagsHandler.Entities.isInfectedEntity at 3. The first predicate does not check
        // infection, so an infected entity with the effect is still picked.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Mob.class));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // The trailing braces create an anonymous subclass that overrides nothing, so
        // BleedingMelee runs with its own behaviour at speed 1.4.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {});
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }
    @NotNull
    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Added after the inherited call on every death: four SOULLESS_ESSENCE and one
        // Items.f_42413_; looting and recentlyHitIn do not change these counts.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 4));
        this.m_19983_(new ItemStack(Items.f_42413_, 1));
    }
    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull makes an unregistered "block.soul_sand.step" id throw
        // NullPointerException here instead of passing null on.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.10F, 0.8F);
    }
    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds){
        // The sound is looked up by id on each call, and the result is returned without a null
        // check.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }
    @Override
    public SoundEvent m_5592_(){
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount){
        // Checks run in this order: arrows are refused first in every phase, then six damage types
        // only while PhasesHandler.getphase4() is true, then two types in every phase. Returning
        // false skips super.m_6469_, so a refused hit applies nothing.
        if (source.m_7640_() instanceof AbstractArrow) {
            return false;
        }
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
            if (source.m_276093_(DamageTypes.f_268722_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Saved under "Texture" so that m_7378_ can restore it.
        compound.m_128359_("Texture", getTexture());
    }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The key check keeps the "devourer" default when loading a tag that has no "Texture"
        // entry.
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }
    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        EntityDimensions size = super.m_6972_(pose);
        return size.m_20388_(1.0f);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // These values are bases that StatsUpdatesBasedOnPhase rewrites at spawn; for example,
        // f_22276_ starts at 18.0 and f_22282_ at 1.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.19)
                .m_22268_(Attributes.f_22276_, 18.0D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 60.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22282_, 1.0D);
    }
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Scaling happens before super.m_6518_, so the inherited spawn handling already sees the
        // adjusted attributes.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
    // Scales the base attributes by the current phase's evolution factor.
    public void StatsUpdatesBasedOnPhase() {
        // Each attribute is read and written back in turn. A null lookup returns at once, so every
        // attribute after a missing one keeps its base. Each call multiplies the current base
        // again, so two calls compound the factor.
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if(mHealth == null)
            return;

        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        // Only a raised cap triggers m_5634_, with the difference. Example: base 18.0 and
        // evolutionStats 1.5 give 27.0 and m_5634_(9.0); a factor of 1.0 or less skips this call.
        if (priorCap<mHealth.m_22115_()) this.m_5634_((float)(mHealth.m_22115_() - priorCap));

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if(mKnockR == null)
            return;
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if(mArmour == null)
            return;
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if(attack == null)
            return;
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if(mKnock == null)
            return;
        double mKnockO = mKnock.m_22115_();
        // This attribute adds evolutionStats instead of multiplying by it: base 1.0 with factor
        // 1.5 becomes 2.5.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }
    @Override
    @NotNull
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // m_41622_ runs only when the f_35937_ flag is false; its callback calls m_21190_ with
            // the player's m_7655_().
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
            }

                // Both branches return SUCCESS. When f_46443_ is false the mob calls m_21406_ with
                // EntityType.f_20497_; otherwise it only shows one f_123813_ particle one block
                // above its position.
                if (!this.m_9236_().f_46443_) {
                    this.m_21406_(EntityType.f_20497_, false);
                } else {
                    this.m_9236_().m_7106_(ParticleTypes.f_123813_,
                            m_20185_(), m_20186_() + 1f, m_20189_(), 0, 0, 0);
                }

                return InteractionResult.SUCCESS;
        }
        // Any other item falls through to the inherited interaction.
        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    protected void m_6153_() {
        // f_20919_ rises by one per call, and the == 20 test fires on the twentieth call only,
        // running m_142687_ with KILLED before m_21226_.
        this.f_20919_++;
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
