/*
 * Defines a hostile melee mob that leaps at and attacks soul-harmed entities, players and
 * uninfected living entities, and can break soft blocks in front of it. Damage is filtered by
 * type, with extra immunities during phase 4. Spawn-time stats are scaled by the phase multiplier,
 * a texture name is kept in synced entity data and saved to NBT, and the pod explodes when its
 * death animation ends. The idle animation runs only on the client, through the tick override.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.AI.InfectAMelee;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class SoulPodEntity extends Monster {
    /**
     * Synced string key for the texture name, defaulted in the data-definition override and stored
     * under the NBT key Texture.
     */
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(SoulPodEntity.class, EntityDataSerializers.f_135030_);

    public SoulPodEntity(EntityType<? extends Monster> type, Level world) {
        // Casts the type without a check; callers must pass this entity's registered type.
        super((EntityType<? extends SoulPodEntity>) type, world);
        // Experience reward of 2; the false flag keeps AI running.
        this.f_21364_ = 2;
        this.m_21557_(false);
    }

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    public void m_8119_() {
        super.m_8119_();
        // Animation state only matters for rendering, so it is advanced on the client side only.
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        // The restart delay is random from 80 to 119 ticks; the animation is started at the
        // current tick count.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            // Four times the partial tick, capped at 1 (0.1 gives 0.4, 0.25 or more gives 1); any
            // non-standing pose gives 0.
            f = Math.min(pPartialTick * 4F, 1F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default texture name until a set call or a saved value replaces it.
        this.f_19804_.m_135372_(TEXTURE, "soulpod");
    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);

    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // In the goal selector, leaping (1) wins over melee (2), breaking soft blocks (3) and
        // strolling (8); lower numbers take precedence.
        this.f_21345_.m_25352_(2, new InfectAMelee(this,1.4, true){});
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.6F));
        this.f_21345_.m_25352_(3, new DestroySoftBlockInFront(this,1.0));
        // Target selector order: soul-harmed entities and retaliation against an attacker share
        // priority 1, then players, then uninfected living entities, then a second retaliation
        // goal with alerting switched on.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class,
                false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        // The first flag drops the line-of-sight requirement, and the second flag requires a path
        // that can reach the player.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_(Mob.class));

        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // The essence count is 0 to 4, from truncating a random value in [0, 5); a roll of 0 gives
        // an empty stack.
        int random1 = (int) (Math.random() * 5);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(),random1));
    }
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // The step sound is looked up by id each step; requireNonNull throws if it is absent.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        // Hurt and death sounds reuse vanilla block sounds, looked up by id on each call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }



    /**
     * In phase 4 four damage types are ignored, and three more are ignored in every phase, one of
     * which the nest ignores only during phase 4. Heavy hits spawn nothing here, unlike the nest.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)){
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268534_)){
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268565_)){
                return false;
            }

            if (source.m_276093_(DamageTypes.f_268450_)){
                return false;
            }

        }

        if (source.m_276093_(DamageTypes.f_268671_)){
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268493_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)){
            return false;
        }

        return super.m_6469_(source, amount);

    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Saved so that a texture set at runtime survives a reload.
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Checked first so that a tag without the key keeps the default texture.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // Scaling by 1 returns the base dimensions unchanged.
        return super.m_6972_(pose).m_20388_(1);
    }


    /* adding attributes */
    public static AttributeSupplier.Builder createAttributes() {

        // Per the stat comments below: 14 health, 2 armour, 6 attack damage, 0.2 knockback
        // resistance and 0.6 attack knockback; the remaining values are 0.25, 40 and 0.5.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 14D)
                .m_22268_(Attributes.f_22284_, 2D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22277_, 40).m_22268_(Attributes.f_22278_, 0.2).m_22268_(Attributes.f_22288_, 0.5).m_22268_(Attributes.f_22282_, 0.6);
    }
    @Override
    public @org.jetbrains.annotations.Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @org.jetbrains.annotations.Nullable SpawnGroupData pSpawnData, @org.jetbrains.annotations.Nullable CompoundTag pDataTag) {
        // Scales stats before the base spawn setup, so the pod spawns with phase-adjusted values.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
    /**
     * Multiplies base health, knockback resistance, armour and attack by the phase multiplier and
     * adds it to attack knockback; with 2, health 14 becomes 28 and attack knockback 0.6 becomes
     * 2.6. A missing attribute stops all later scaling, and a second call compounds it.
     */
    public void StatsUpdatesBasedOnPhase(){
        //health:
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) {
            return;
        }
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        // Heals by the growth in the cap (14 to 28 heals 14), so the pod starts at full health; a
        // shrinking cap heals nothing.
        if (priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }
        //knockback res
        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if (mKnockR == null) {
            return;
        }
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);
        //armour mod
        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if (mArmour == null) {
            return;
        }
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);
        //attack mod
        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack == null) {
            return;
        }
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);
        //attack knockback mod
        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if (mKnock == null) {
            return;
        }
        double mKnockO = mKnock.m_22115_();
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);

    }

    protected void m_6153_() {
        // At death tick 20 the pod is removed, and then, on the server only, explodes with radius
        // 2 at its own position as the source entity; the mob interaction mode ties block damage
        // to the mob griefing rule.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            this.m_21226_();
            // bursts when the death animation ends
            if (!this.m_9236_().f_46443_) {
                int range = 2;
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), range * 1.0F, Level.ExplosionInteraction.MOB);
            }
        }
    }
}
