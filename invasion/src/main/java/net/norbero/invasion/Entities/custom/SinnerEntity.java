/*
 * A hostile mob that stops pursuing its target while that target is turned toward it. Each update
 * compares the horizontal bearing from this mob to its target with the target's m_146908_ angle.
 * Inside a 50-degree window either side, it drops the target and gives itself a short
 * MobEffects.f_19617_ effect. A synched string under TEXTURE, defaulting to "sinner", is saved
 * under "Texture" and restored from it. When m_6518_ runs, StatsUpdatesBasedOnPhase scales the
 * attribute base values by PhasesHandler.evolutionStats. m_6469_ refuses some damage types
 * outright and more of them while PhasesHandler.getphase4() is true.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.BleedingMelee;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SinnerEntity extends Monster {
    /**
     * Synched string slot for each instance; m_8097_ seeds it, setTexture writes it, and
     * m_7380_/m_7378_ carry it through the "Texture" tag.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SinnerEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Assigned only when m_9236_().f_46443_ is false, so on the other side it stays null.
     */
    MinecraftServer server;

    public SinnerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
        this.m_21557_(false);
        if (!this.m_9236_().f_46443_) {
            this.server = this.m_20194_();
        }
    }

    /**
     * Idle animation driver; only setupAnimationStates touches it and idleAnimationTimeout.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }

        // The target is read before m_6858_(true) resets that flag on every update, so a false set
        // by the facing check lasts only until the next update.
        LivingEntity entity = this.m_5448_();
        this.m_6858_(true);

        if (entity != null && !this.m_9236_().m_5776_()) {

            // Compare the horizontal direction to the target with the target's yaw (+/- 50 degrees)
            double adj = entity.m_20185_() - this.m_20185_();
            double opps = entity.m_20189_() - this.m_20189_();
            // Horizontal distance to the target; if the target shares both coordinates,
            // adj/hipotenusa is 0/0 = NaN, every comparison below is false and the block does
            // nothing.
            double hipotenusa = Math.sqrt((adj * adj) + (opps * opps));

            // asin yields -90..90 degrees with the sign of adj, e.g. adj=3, opps=-4 gives
            // hipotenusa 5 and asin(0.6) = 36.87.
            double bearing = Math.toDegrees(Math.asin(((float) adj) / hipotenusa));
            float yawUpper = entity.m_146908_() + 50;
            float yawLower = entity.m_146908_() - 50;

            // Target at greater-or-equal z and smaller-or-equal x: the bearing is moved into
            // -180..-90, e.g. adj=-3, opps=4 gives -36.87, then -180+36.87 = -143.13. When
            // yawLower is above 80 it is negated to 143.13 so it lands on the same side as the yaw
            // window.
            if (entity.m_20189_() >= this.m_20189_() && entity.m_20185_() <= this.m_20185_()) {
                bearing = -180 - bearing;
                if (yawLower > 80) {
                    bearing = 180 - bearing - 180;
                }
            }

            // Target at greater-or-equal z and greater-or-equal x: 36.87 becomes 143.13, negated
            // when yawLower is below -180. With equal x both branches run in turn: 0 becomes -180,
            // then 360, then 0 if yawLower < -180.
            if (entity.m_20189_() >= this.m_20189_() && entity.m_20185_() >= this.m_20185_()) {
                bearing = 180 - bearing;
                if (yawLower < -180) {
                    bearing = 180 - bearing - 180;
                }
            }

            // Bounds are strict and the window must sit inside -230..230. Example: target angle
            // 150 gives window 100..200, and bearing 143.13 fires. The result is re-applied on
            // every update the target keeps facing this way.
            if (-230 < yawLower && yawLower < bearing && bearing < yawUpper && yawUpper < 230) {
                this.m_6710_(null);
                this.m_146917_(20);
                this.m_6858_(false);
                this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 20, 1));
            }
        }
    }


    /**
     * Restarts idleAnimationState at the current f_19797_ value, then counts down 80 plus
     * m_188503_(40) updates before restarting again.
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
     * Feeds f_267362_ a speed of pPartialTick times 4, capped at 1 and only in Pose.STANDING (e.g.
     * 0.1 gives 0.4, anything at or above 0.25 gives 1). Other poses give 0.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 4F, 1F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "sinner");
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
        // Uses Forge's spawn packet so the client can build this mod entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers run first: entities for which m_21023_ is true with HARM_OF_THE_SOUL, then
        // players, then any living entity TagsHandler does not count as infected.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(2, new BleedingMelee(this, 1.0, true) {
        });

    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Essence count grows with looting, e.g. looting 2 drops 3, besides the fixed stack of 4
        // Items.f_42403_.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1 + looting));
        this.m_19983_(new ItemStack(Items.f_42403_, 4));

        // Two extra stacks only when m_271686_() is a Skeleton.
        if (this.m_271686_() instanceof Skeleton) {
            this.m_19983_(new ItemStack(Items.f_42682_, 1));
            this.m_19983_(new ItemStack(Items.f_41996_, 2));
        }
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Looks the sound up in the Forge registry on every step; requireNonNull throws if that id
        // resolves to null.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.1F, 0.8F);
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
        // Each rejected type returns false before super.m_6469_, so none of the superclass
        // handling runs for it; the four checks inside apply only while getphase4() is true.
        if (PhasesHandler.getphase4()) {
            if(source.m_276093_(DamageTypes.f_268631_)){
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
        if (source.m_276093_(DamageTypes.f_268565_)) {
            return false;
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
        // Read only when the key exists, so a tag without "Texture" keeps the "sinner" default
        // from m_8097_.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1);
    }

    /**
     * Base values that StatsUpdatesBasedOnPhase later scales at spawn.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22276_, 25)
                .m_22268_(Attributes.f_22284_, 2)
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 3)
                .m_22268_(Attributes.f_22282_, 1)
                .m_22268_(Attributes.f_22288_, 1);

    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, @NotNull MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Stats are scaled before the superclass spawn setup runs.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Replaces each base value in turn with base * evolutionStats, but f_22282_ gets base +
     * evolutionStats. If any attribute is missing, the method returns and skips all later ones.
     * Each call compounds on the previous result.
     */
    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) {
            return;
        }
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        // When the cap grows, m_5634_ adds the difference so current health follows, e.g. base 25
        // with evolutionStats 1.5 gives 37.5 and m_5634_(12.5). A shrinking cap adds nothing.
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
        // Added rather than multiplied: base 1 with evolutionStats 1.5 gives 2.5.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Either item costs one point of durability unless pPlayer.m_150110_().f_35937_ is set.
        // The lambda runs m_21190_ with the player's m_7655_() hand when the stack breaks.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get())||itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (player) -> player.m_21190_(player.m_7655_()));
            }
            // The server does the m_21406_ call with EntityType.f_20558_, while the client only
            // shows one particle a block above. Both sides return SUCCESS.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20558_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0);
            }


            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    protected void m_6153_() {
        ++this.f_20919_;
        // The == test fires once, 20 updates after the counter starts, then m_142687_ with KILLED
        // and m_21226_ run.
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
