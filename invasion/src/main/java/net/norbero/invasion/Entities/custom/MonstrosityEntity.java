/*
 * Defines a hostile Monster whose combat attributes are scaled at spawn by
 * PhasesHandler.evolutionStats and whose damage immunities widen while PhasesHandler.getphase4()
 * is true. A synced string TEXTURE, defaulting to "zombiei", is registered in m_8097_, read by
 * getTexture and written to saved data under "Texture". Goals registered in m_8099_ steer it
 * toward entities with the HARM_OF_THE_SOUL effect, players, and living entities TagsHandler does
 * not mark as infected, while keeping away from Endermen. Using THE_PURIFIER or SOUL_CATALYST on
 * it converts it into EntityType.f_20501_ on one side and shows a particle on the other.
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MonstrosityEntity extends Monster {


    /**
     * Synced string slot shared by m_8097_, which stores its default, and getTexture, which reads
     * it.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(MonstrosityEntity.class, EntityDataSerializers.f_135030_);
    public MonstrosityEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 4;
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Calls left before the idle animation restarts; it starts at 0, so the first
     * setupAnimationStates call starts the animation at once.
     */
    private int idleAnimationTimeout = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The idle timer only advances when m_5776_ holds for the level, so the countdown runs on
        // that side alone.
        if(this.m_9236_().m_5776_()){
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
            // On expiry the timer is reset to 80 plus m_188503_(40) and the state restarts at the
            // current f_19797_; if that call gives 10, the next restart comes 90 calls later.
            if (this.idleAnimationTimeout <= 0) {
                this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
                this.idleAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.idleAnimationTimeout;
            }

    }
    /**
     * Derives the value passed on from the pose; for example, a partial tick of 0.1 gives 0.6, and
     * 0.5 gives 3.0, which is clamped to 1.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if(this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6F, 1f);
        } else {
            // Any pose other than STANDING passes 0.
            f = 0f;
        }
        this.f_267362_.m_267566_(f, 0.2f);
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers TEXTURE with "zombiei", so getTexture has a value before anything else sets
        // it.
        this.f_19804_.m_135372_(TEXTURE, "zombiei");
    }
    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }
    @Override
    public boolean m_6126_() {
        return true;
    }
    @NotNull
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Movement goals: water-avoiding stroll, Enderman avoidance and BleedingMelee share
        // priority 1, and the plain RandomStrollGoal sits at 8.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0f));
        // Priority-1 target: any living entity for which m_21023_ is true for the HARM_OF_THE_SOUL
        // effect.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20f, 2, 2));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(Mob.class));
        // Lowest-priority target, 3: any living entity that TagsHandler does not report as
        // infected, after players at 2.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // Melee goal at speed 1.6; the empty anonymous body adds no behaviour to BleedingMelee.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.6, false) {
        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.0));
    }

    @Override
    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // The first drop scales with looting: looting 3 gives 2 + 3 = 5 items, while the second
        // drop is always a single item.
        this.m_19983_(new ItemStack(Items.f_42500_, 2 + looting));
        this.m_19983_((new ItemStack(Items.f_42049_, 1)));
    }
    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Footsteps use the soul sand step sound at 0.15F and 1.0F; requireNonNull throws a
        // NullPointerException if the registry has no entry for that name.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);

    }

    @Nullable
    @Override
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


    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // While phase 4 is active, six further damage types are refused by returning false before
        // the base class sees them.
        if(PhasesHandler.getphase4()) {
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
       // These two types are refused in every phase; all other damage goes to super.m_6469_.
       if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pPose) {
        return super.m_6972_(pPose).m_20388_(1.0F);
   }
   /**
    * Base attributes built from Mob.m_21552_; StatsUpdatesBasedOnPhase later rescales five of them
    * from these base values.
    */
   public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.20)
                .m_22268_(Attributes.f_22276_, 18)
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22283_, 1.20)
                .m_22268_(Attributes.f_22277_, 30)
                .m_22268_(Attributes.f_22278_, 0.40)
                 .m_22268_(Attributes.f_22282_, 0.75)
                .m_22268_(Attributes.f_22285_, 0.20);
   }



    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Phase scaling runs before super.m_6518_, so the base class works with the rescaled
        // attributes.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
    /**
     * Multiplies four attribute values by PhasesHandler.evolutionStats and adds it to a fifth. A
     * missing attribute returns early and skips every later one, so the order of the steps
     * matters. Each call compounds: two calls with a factor of 2 give four times the original. In
     * the shown code it is called only from m_6518_.
     */
    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) {
            return;
        }
        double priorCap = mHealth.m_22115_();
        // With a base of 18 and a factor of 1.5, the value becomes 27.
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        if (priorCap < mHealth.m_22115_()) {
            // Only a rise is passed on; in the example above, m_5634_ receives 27 − 18 = 9, and a
            // factor of 1 or less passes nothing.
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
        // Unlike the other four, this attribute is increased additively: 0.75 with a factor of 1.5
        // becomes 2.25.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }
    @Override
    @NotNull
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // The item only takes damage when f_35937_ is false; if the stack breaks, the callback
            // passes the hand from m_7655_ to m_21190_.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (p) -> {
                    p.m_21190_(p.m_7655_());
                });
            }
            // When f_46443_ is false the entity is replaced via m_21406_ without its equipment
            // flag; otherwise a single particle is spawned one block above its position.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20501_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.0, 0.0);
            }

            // SUCCESS is returned in both branches, so the interaction counts as handled on either
            // side.
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(pPlayer, pHand);
        }
    }
    @Override
    protected void m_6153_() {
        // Counts calls in f_20919_; the check is for equality, so removal with KILLED and m_21226_
        // run once, on the 20th call, and later calls only increment.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();


        }

    }
}
