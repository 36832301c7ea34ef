/*
 * Defines a ground-bound hostile mob that leaps at targets, fights in melee, breaks soft blocks in
 * its way and uses SoulSoundHandler sounds. It shares SoulSkullEntity's synced-and-saved texture
 * string, its spawn-time scaling by PhasesHandler.evolutionStats and its removal when the death
 * counter reaches 20. Its damage immunity widens while PhasesHandler.getphase4() is true, and it
 * drops 0 to 3 SOULLESS_ESSENCE.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.AI.InfectAMelee;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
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
import org.jetbrains.annotations.Nullable;

public class SoulerMiteEntity extends Monster {
    /**
     * A separate key from SoulSkullEntity's, with its default set in m_8097_.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulerMiteEntity.class, EntityDataSerializers.f_135030_);
    MinecraftServer server;

    public SoulerMiteEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 1;
        // No move-control replacement follows, so it keeps the superclass's default controller.
        m_21557_(false);
        if(!m_9236_().f_46443_) {
            server = this.m_20194_();
        }
    }

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // As with the skull, the idle countdown only advances where m_5776_ is true.
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }
    private void setupAnimationStates() {
        // Same 80–119 restart interval as the skull's idle animation.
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
            // Factor 4 instead of 6: a partial tick of 0.1 gives 0.4, and the cap of 1.0 is
            // reached at 0.25.
            f = Math.min(pPartialTick * 4.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // "soulmite" stays unless setTexture or a saved "Texture" entry replaces it.
        this.f_19804_.m_135372_(TEXTURE, "soulmite");
    }
    public boolean m_6126_() {
        return true;
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }


    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Wandering at priority 2 ranks behind every attack goal that competes for the same
        // flags.
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1, 0));
        // Melee, leaping and block breaking all sit at priority 1, ahead of both strolls.
        this.f_21345_.m_25352_(1, new InfectAMelee(this,1.4,true){});
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.6f));
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this, 1.0));
        // Same target order as the skull, but the effect and catch-all goals pass false as their
        // third argument, and the player goal passes false, false.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false,
                (livingEntity) -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false,
                (livingEntity) -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_(Mob.class));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }


    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Math.random()*4 truncated gives 0, 1, 2 or 3 with equal odds, for example 0.9 gives 3.6
        // and then 3; a 0 makes an empty stack.
        int random1 = (int) (Math.random() * 4);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), random1));
    }


    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn)
    {
        // requireNonNull throws if the registry returns null for this id; it plays at volume 0.15
        // and pitch 1.0.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }
    @Nullable
    protected SoundEvent m_7515_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }
    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // While getphase4() is true, these five damage types are refused; outside phase 4 they
        // reach the superclass.
        if(PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268534_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268565_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268671_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
        // These two types are refused in every phase.
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Saved so that m_7378_ can restore the same texture on reload.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A missing key leaves the "soulmite" default in place.
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base values before spawn scaling; unlike the skull, there is no f_22280_ entry.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22276_, 10)
                .m_22268_(Attributes.f_22284_, 4)
                .m_22268_(Attributes.f_22281_, 4)
                .m_22268_(Attributes.f_22277_, 40)
                .m_22268_(Attributes.f_22278_, 0.1)
                .m_22268_(Attributes.f_22282_, 0.60);
    }
    @Override
    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Attribute scaling happens before the superclass's spawn handling runs.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Same fixed order and early returns as the skull; each extra call multiplies again.
     */
    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if(mHealth == null) {
            return;
        }
        double priorCap = mHealth.m_22115_();
        // Example: 10 times a factor of 1.5 becomes 15, and the 5 gained goes to m_5634_; with a
        // factor of 1 or less nothing is passed.
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        if(priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if(mKnockR == null) {
            return;
        }
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if(mArmour == null) {
            return;
        }
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if(attack == null) {
            return;
        }
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if(mKnock == null) {
            return;
        }
        double mKnockO = mKnock.m_22115_();
        // Added rather than multiplied: 0.60 with a factor of 1.5 becomes 2.10.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }
    protected void m_6153_() {
        // Removal and the two m_21226_ calls run only on the call where the counter equals exactly
        // 20.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            m_21226_();

            m_21226_();
        }
    }
}
