/*
 * Defines a hostile GeckoLib-animated monster whose base stats, spawn rule and damage refusals
 * depend on values and flags read from PhasesHandler. A texture name and an animation string are
 * kept in synced entity data, and only the texture is written to and read from the save tag under
 * "Texture". Two animation controllers share the plain field animationprocedure: while it holds
 * "empty" the movement controller loops idle or walk, and otherwise the procedure controller plays
 * the named animation once and then resets the field to "empty". Using either of two mod items on
 * it consumes durability and changes its entity type on the server. A death counter removes it
 * after 20 calls and can take infection points away.
 */
package net.norbero.invasion.Entities.entity;

import java.util.Objects;

import net.norbero.invasion.Entities.init.Sinner;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SinnerEntity extends Monster implements GeoEntity  {

    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    public String animationprocedure = "empty";
    MinecraftServer server;
    /**
     * Spawn-packet constructor; it ignores the packet and delegates with the registered SINNER
     * type.
     */
    public SinnerEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(Sinner.SINNER.get(), world);
    }

    public SinnerEntity(EntityType<SinnerEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
        this.m_21557_(false);
        // server is captured only when the level flag is false, so it stays null on the other
        // side; the death handler later hands it to PhasesHandler.addInfectionPoints.
        if (!this.m_9236_().f_46443_) {
            this.server = this.m_20194_();
        }
    }

    /**
     * Accessors are class-level keys, and their defaults are registered in m_8097_. ANIMATION is
     * written by setAnimation but not read by either animation predicate, which use the
     * animationprocedure field.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SinnerEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SinnerEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SinnerEntity.class, EntityDataSerializers.f_135030_);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are SHOOT false, ANIMATION "undefined" and TEXTURE "sinner"; the super call
        // must run first so the base entity's own data is defined before these.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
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

    @NotNull
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1, 0.0f));
        // Target priorities: first any living entity carrying HARM_OF_THE_SOUL, then server
        // players, then any living entity not tagged as infected, so infected mobs are skipped
        // unless they carry that effect.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity ->
                livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())
        )));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity ->
                !TagsHandler.Entities.isInfectedEntity(livingEntity))));
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, (double) 1.4, true) {
            // Reach value is own width squared plus the target's width, not squared; with both
            // widths 0.6 it gives 0.36 + 0.6 = 0.96.
            protected double m_6639_(@NotNull LivingEntity entity) {
                return (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        // Hurt-by retaliation is queued below the three proactive target goals at priority 4.
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, 40.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }

    @NotNull
    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Every call drops two SOULLESS_ESSENCE and four of a vanilla item, after the inherited
        // drops from super.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 2));
        this.m_19983_(new ItemStack(Items.f_42403_, 4));
        // Two extra stacks drop only when the entity returned by m_271686_ is a Skeleton.
        if (this.m_271686_() instanceof Skeleton) {
            this.m_19983_(new ItemStack(Items.f_42682_, 1));
            this.m_19983_(new ItemStack(Items.f_41996_, 2));
        }
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Fixed volume 0.1 and pitch 0.8; requireNonNull throws if the sound is not found in the
        // registry, while the two sound getters below return the lookup result unchecked.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.1f, 0.8f);
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // In phase 4 five more damage types are refused before the three that are refused in every
        // phase; refusing returns false without calling super, so no inherited damage handling
        // runs.
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268534_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268671_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268722_)) {
                return false;
            } else if (source.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
        if (source.m_276093_(DamageTypes.f_268565_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        } else {
            return super.m_6469_(source, amount);
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Only the texture is persisted; SHOOT, ANIMATION and animationprocedure reset to their
        // defaults on load.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A tag without "Texture" keeps the "sinner" default set in m_8097_.
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    @NotNull
    @Override
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        // Scaling by 1 returns dimensions equal to the inherited ones for each pose.
        return super.m_6972_(pose).m_20388_(1);
    }

    public static void init() {
        // All four conditions must hold: the phase 3 flag, a non-peaceful difficulty, the Monster
        // placement check and the generic Mob check.
        SpawnPlacements.m_21754_(Sinner.SINNER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> PhasesHandler.getphase3() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random));
        // Dungeon spawners may pick this mob with weight 40.
        DungeonHooks.addDungeonMob(Sinner.SINNER.get(), 40);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // Every attribute except the one fixed at 13 is multiplied by evolutionStats, read when
        // this method runs; with evolutionStats 1.5 the value 40 becomes 60 and 12 becomes 18.
        builder = builder.m_22268_(Attributes.f_22279_, 0.2 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22276_, 40 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 13);
        builder = builder.m_22268_(Attributes.f_22281_, 12 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 60 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22278_, 3 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22282_, 2 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22288_, 1 * PhasesHandler.evolutionStats);
        return builder;
    }

    @NotNull
    @Override
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Either item triggers the same handling; any other item falls through to the inherited
        // interaction.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // Durability drops by 1 unless the player ability flag is set; if the stack breaks,
            // the callback fires the break event for the hand in use.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
            }
            // Server side runs the inherited type-change call with a vanilla entity type and
            // false, while the client side only spawns one particle one block above the entity's
            // position with zero velocity.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20558_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0);
            }
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(pPlayer, pHand);
        }
    }

    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            // Idle is chosen only when not moving and limb swing lies strictly between -0.15 and
            // 0.15; any other case loops walk.
            if (!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.sinner.idle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.sinner.walk"));
        }
        // A non-empty procedure stops this controller so the procedure controller's animation is
        // not mixed with idle or walk.
        return PlayState.STOP;
    }

    private PlayState procedurePredicate(AnimationState event) {
        // A new procedure starts only once the controller has stopped, so setting the field while
        // one plays waits for the current one to end.
        if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
            // If the controller is still stopped right after setAnimation, the field goes back to
            // "empty" and the controller is reset, which hands control back to the movement
            // controller.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (this.animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void m_6153_() {
        // Counter grows by one per call; removal and the point penalty happen once, exactly at 20.
        this.f_20919_++;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            // With a Player as the m_271686_ entity and at least 50 infection points, 25 are
            // subtracted, so the total cannot drop below 25 through this path; with 60 points it
            // becomes 35.
            if (this.m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 50) {
                PhasesHandler.addInfectionPoints(-25, this.server);
            }
        }
    }

    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a transition length of 4 and run side by side; which one plays is
        // decided by animationprocedure in their predicates.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    /**
     * Created during construction through GeckoLibUtil and returned unchanged by the getter below.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

}
