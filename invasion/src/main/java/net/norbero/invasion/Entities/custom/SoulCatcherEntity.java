/*
 * A hostile mob with goals for strolling, avoiding EnderMan and an InfectAMelee attack. Its
 * targets are, in order, soul-harmed entities, players and entities TagsHandler does not count as
 * infected. A synched TEXTURE string, defaulting to "wind", is saved under "Texture" and restored
 * from it. StatsUpdatesBasedOnPhase scales attributes by PhasesHandler.evolutionStats when m_6518_
 * runs. m_6469_ refuses two damage types always and six more while PhasesHandler.getphase4() is
 * true. Loot is one random pick from five equally likely outcomes.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Random;

import net.norbero.invasion.Entities.AI.InfectAMelee;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoulCatcherEntity extends Monster {
    /**
     * Per-instance synched string; m_8097_ seeds it and m_7380_/m_7378_ persist it.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulCatcherEntity.class, EntityDataSerializers.f_135030_);

    public SoulCatcherEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 1;
        this.m_21557_(false);
    }

    /**
     * Idle animation driver, advanced only by setupAnimationStates.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    /**
     * Restarts idleAnimationState at f_19797_, then waits 80 plus m_188503_(40) updates before the
     * next restart.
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
     * Same as the idle speed scheme but with factor 6: pPartialTick 0.1 gives 0.6, and any value
     * from about 0.167 up gives 1.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6F, 1F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer pServerPlayer) {
        // Does not call super; the effect (100 ticks, amplifier 1) goes on this mob itself, not on
        // pServerPlayer.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_,100,1));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "wind");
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

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Strolling, EnderMan avoidance (20 blocks, speeds 2.0) and InfectAMelee all share
        // priority 1. The selector settles which of them runs, and the RandomStrollGoal at 8 runs
        // only when none of them do.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1, 0));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20F, 2.0, 2.0));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        // Retaliation target goal, with m_26044_ given Mob.class, shares priority 1 with the
        // HARM_OF_THE_SOUL target goal.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(Mob.class));
        // This predicate also matches players, so the Player goal at 2 only wins by its higher
        // priority.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.8, true) {
        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // A fresh Random on every drop; nextInt(5)+1 gives 1..5. Outcomes 1 and 3 both give
        // Items.f_42584_ (2 in 5). Essence, REFINED_SOUL and Items.f_42545_ each come at 1 in 5.
        // Looting has no effect.
        Random random1 = new Random();
        int randomValue = random1.nextInt(5) + 1;
        if (randomValue == 1) {
            this.m_19983_(new ItemStack(Items.f_42584_, 1));
        } else if (randomValue == 2) {
            this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1));
        } else if (randomValue == 3) {
            this.m_19983_(new ItemStack(Items.f_42584_, 1));
        } else if (randomValue == 4) {
            this.m_19983_(new ItemStack(ModItems.REFINED_SOUL.get(), 1));
        } else{
            this.m_19983_(new ItemStack(Items.f_42545_, 1));
        }
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }

    @Override
    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Unlike the phase-free checks below, f_268565_ is refused here only while getphase4() is
        // true; every refusal returns before super.m_6469_.
        if (PhasesHandler.getphase4()) {
            if(source.m_276093_(DamageTypes.f_268631_)){
                return false;
            }
            if(source.m_276093_(DamageTypes.f_268534_)){
                return false;
            }
            if(source.m_276093_(DamageTypes.f_268565_)){
                return false;
            }
            if(source.m_276093_(DamageTypes.f_268671_)){
                return false;
            }
            if(source.m_276093_(DamageTypes.f_268722_)){
                return false;
            }
            if(source.m_276093_(DamageTypes.f_268450_)){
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
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Without the key the "wind" default set in m_8097_ stays.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base values before phase scaling.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22276_, 12)
                .m_22268_(Attributes.f_22281_, 4)
                .m_22268_(Attributes.f_22277_, 45)
                .m_22268_(Attributes.f_22278_, 0.45)
                .m_22268_(Attributes.f_22282_, 1);

    }


    @Override
    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, @NotNull MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Multiplies each base value by evolutionStats, except f_22282_, which gets it added. A
     * missing attribute returns early and skips the rest. Health growth is topped up through
     * m_5634_, e.g. base 12 at 1.5 becomes 18 and heals 6.
     */
    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) {
            return;
        }
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        if (priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if (mKnockR == null) {
            return;
        }
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if (mArmour == null) {
            return;
        }
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack == null) {
            return;
        }
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if (mKnock == null) {
            return;
        }
        double mKnockO = mKnock.m_22115_();
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }

    @Override
    protected void m_6153_() {
        ++this.f_20919_;
        // Runs removal with KILLED and then m_21226_ exactly once, when the counter reaches 20.
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
