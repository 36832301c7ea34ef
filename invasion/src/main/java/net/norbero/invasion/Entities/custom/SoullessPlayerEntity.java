/*
 * Defines a hostile mob built like the pig variant in the same package, but with a
 * "soulless_player" texture default, a goal for breaking blocks in front of it, different
 * attribute defaults, and different drops and sounds. Damage goes through m_6469_, which during
 * PhasesHandler.getphase4() rejects six more damage types. Any call that gets past those checks
 * raises the Evolved counter from 0 to 1. StatsUpdatesBasedOnPhase rescales attributes by
 * PhasesHandler.evolutionStats the same way the pig class does, and m_6153_ acts at its 20th step
 * and sets Evolved back to 0.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.BleedingMelee;
import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class SoullessPlayerEntity extends Monster {
    public SoullessPlayerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Set to 6 for every instance.
        this.f_21364_ = 6;
        // Called with false in the constructor, so every instance starts with that setting.
        this.m_21557_(false);
    }
    /**
     * The same string-keyed synced entry as in the pig class; its default comes from m_8097_
     * below.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessPlayerEntity.class, EntityDataSerializers.f_135030_);

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Starts at 0, so the first pass through setupAnimationStates starts the idle animation
     * straight away.
     */
    private int idleAnimationTimeout = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        if(this.m_9236_().m_5776_()){
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        // Same countdown as the pig: at or below 0 it reloads to 80 plus m_188503_(40) and
        // restarts the animation, otherwise it subtracts one.
        if(this.idleAnimationTimeout <= 0){
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        }
        else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * Uses a factor of 6, so the 1.0 cap is reached at an input of about 0.167; an input of 0.1
     * gives 0.6.
     */
    protected void m_267689_(float p_268110_) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(p_268110_ * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defines the TEXTURE entry with "soulless_player" as its starting value, which loading
        // keeps when a tag has no Texture key.
        this.f_19804_.m_135372_(TEXTURE, "soulless_player");
    }

    public void setTexture(String texture){
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture(){
        return this.f_19804_.m_135370_(TEXTURE);
    }


    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    /**
     * Changed only in m_6469_, which raises it from 0 to 1, and in m_6153_, which resets it to 0,
     * so it is always 0 or 1. m_7380_ does not save it, so it is 0 again after loading.
     */
    private int Evolved=0;

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // DestroySoftBlockInFront at priority 1 with speed 1.6; unlike the pig, this class adds no
        // water-avoiding stroll.
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this,1.6));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 40F, 1.8D, 1.8D));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // BleedingMelee at speed 1.4 with false as the third argument, where the pig passes true.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, false) {});
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1));
    }

    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        // After super's drops, adds 3 SOULLESS_ESSENCE and 2 Items.f_42417_, each as its own
        // stack.
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 3));
        this.m_19983_(new ItemStack(Items.f_42417_, 2));
    }

    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }
    /**
     * Both hurt and death sounds are looked up by name on every call, without the requireNonNull
     * used for the step sound.
     */
    public SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if(PhasesHandler.getphase4()){
            if(source.m_276093_(DamageTypes.f_268631_)){return false;}
            if(source.m_276093_(DamageTypes.f_268534_)){return false;}
            if(source.m_276093_(DamageTypes.f_268565_)){return false;}
            if(source.m_276093_(DamageTypes.f_268671_)){return false;}
            if(source.m_276093_(DamageTypes.f_268722_)){return false;}
            if(source.m_276093_(DamageTypes.f_268450_)){return false;}
        }
        // Placed after the phase 4 rejections but before the two types that are always rejected,
        // so a hit of those two types still sets Evolved to 1.
        if(this.Evolved == 0)
            this.Evolved++;
        if(source.m_276093_(DamageTypes.f_268493_)){return false;}
        if(source.m_276093_(DamageTypes.f_268641_)){return false;}
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Stores the texture name under Texture; Evolved is not written to the tag.
        compound.m_128359_("Texture", this.getTexture());
    }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Keeps the constructor-time default when the key is absent.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }
    @Override
    public void m_6075_() {
        super.m_6075_();
        // m_6210_ is called after super, every time m_6075_ runs.
        this.m_6210_();
    }
    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1.0F);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Sets seven attribute values, including an f_22285_ entry that the pig class does not
        // set, and no f_22283_ or f_22277_ entries.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.18D)
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22284_, 18D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22278_,0.2D)
                .m_22268_(Attributes.f_22282_,0.4D)
                .m_22268_(Attributes.f_22285_,0.45D);
    }
    /**
     * Same block-by-block logic as the pig class, including the early return on a missing
     * attribute; the health gain goes to m_5634_, so 24.0 with evolutionStats at 1.5 becomes 36.0
     * and passes 12.0.
     */
    public void StatsUpdatesBasedOnPhase(){
        {
            AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
            if (mHealth == null) {return;}
            double priorCap = mHealth.m_22115_();
            double mHealthO = priorCap;
            mHealthO = mHealthO * PhasesHandler.evolutionStats;
            mHealth.m_22100_(mHealthO);
            if(priorCap < mHealth.m_22115_()){
                this.m_5634_((float) (mHealth.m_22115_()-priorCap));
            }
        }
        {
            AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
            if (mKnockR == null) {return;}
            double mKnockRO = mKnockR.m_22115_();
            mKnockRO = mKnockRO * PhasesHandler.evolutionStats;
            mKnockR.m_22100_(mKnockRO);
        }
        {
            AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
            if (mArmour == null) {return;}
            double mArmourO = mArmour.m_22115_();
            mArmourO = mArmourO * PhasesHandler.evolutionStats;
            mArmour.m_22100_(mArmourO);
        }
        {
            AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
            if (attack == null) {return;}
            double attackO = attack.m_22115_();
            attackO = attackO * PhasesHandler.evolutionStats;
            attack.m_22100_(attackO);
        }
        {
            AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
            if (mKnock == null) {return;}
            double mKnockO = mKnock.m_22115_();
            mKnockO = mKnockO + PhasesHandler.evolutionStats;
            mKnock.m_22100_(mKnockO);
        }
    }

    protected void m_6153_(){
        // Same trigger at exactly 20 as the pig, with Evolved reset to 0 after m_21226_.
        this.f_20919_++;
        if (this.f_20919_ == 20){
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            this.Evolved=0;
        }
    }
}
