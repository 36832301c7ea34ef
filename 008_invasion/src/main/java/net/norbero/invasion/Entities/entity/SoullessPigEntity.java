/*
 * Defines a hostile GeckoLib-animated mob that strolls, avoids Endermen, hunts players, entities
 * under HARM_OF_THE_SOUL and entities not counted as infected, and leaves a SoulerMite behind when
 * it dies. Three synced values (SHOOT, ANIMATION, TEXTURE) get defaults when entity data is set
 * up, and TEXTURE is also kept in saved data under "Texture". Its attributes, spawn rule and
 * damage immunities read PhasesHandler's static phase flags and evolutionStats multiplier. Two
 * animation controllers share the animationprocedure field: the movement loop plays only while it
 * is "empty", and the procedure controller plays a named one-shot animation and then sets the
 * field back to "empty".
 */
package net.norbero.invasion.Entities.entity;

import java.util.Objects;

import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.Entities.init.SoullessPig;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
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

public class SoullessPigEntity extends Monster implements GeoEntity {
    /**
     * Synced keys are static, so each is created once for the class and shared by every instance;
     * their values are set per entity in the data-setup override below.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoullessPigEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoullessPigEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessPigEntity.class, EntityDataSerializers.f_135030_);

    /**
     * The spawn packet is not read; this constructor only delegates with the registered
     * SOULLESS_PIG type.
     */
    public SoullessPigEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(SoullessPig.SOULLESS_PIG.get(), world);
    }

    public SoullessPigEntity(EntityType<SoullessPigEntity> type, Level world) {
        super(type, world);
        f_21364_ = 2;
        m_21557_(false);
    }

    @Override
    protected void m_8097_() {
        // super runs first so the base entity data exists before the three keys get their
        // defaults: SHOOT false, ANIMATION "undefined", TEXTURE "pig".
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "pig");
    }

    public boolean m_6126_() {
        return true;
    }

    /**
     * Writes through synced data, so a texture set on the server reaches tracking clients without
     * a separate packet.
     */
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }
    @Override
    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Goals added at the same priority number do not outrank each other; lower numbers win.
        // Stroll, Enderman avoidance and melee all sit at 1.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20.0F, 2.0D, 2.0D));
        // Target selection order: priority 1 picks entities with HARM_OF_THE_SOUL, 2 picks server
        // players, 3 picks any living entity that isInfectedEntity rejects, and 4 strikes back at
        // attackers.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.8D, true) {
            // Reach is the mob's own width squared plus the target's width, not squared. For a
            // width of 0.9 and a target width of 0.6 this is 0.81 + 0.6 = 1.41.
            protected double m_6639_(@NotNull LivingEntity livingEntity) {
                return (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + livingEntity.m_20205_());
            }
        });
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(6, new OpenDoorGoal(this, false));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, 40.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4D));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }

    @Override
    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }


    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        // Base loot is dropped first, then a fixed stack of 5 items is added no matter what the
        // looting level is.
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42486_, (int) (5)));
    }

    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull throws if the sound id is not in the registry, while the two sound
        // getters below return the lookup result unchecked.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(
                new ResourceLocation("block.soul_sand.step"))), (float) 0.15, (float) 1);
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(
                new ResourceLocation("block.sculk_shrieker.step"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(
                new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Refusing returns false before super is reached, so the hit is dropped completely. Six
        // damage types are refused only while phase 4 is active.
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
        // These two damage types are refused in every phase.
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
        // The key is written on every save, so a loaded entity keeps its texture and does not fall
        // back to "pig".
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Guarded by a presence check, so data saved without the key keeps the default set during
        // data setup.
        if (compound.m_128441_("Texture")) this.setTexture(compound.m_128461_("Texture"));
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1f);
    }

    public static void init() {
        // A spawn needs every condition: phase 2 by both getphase2() and the phase2 field, a
        // difficulty other than peaceful, the monster spawn check and the generic mob spawn check.
        // The rule reads the flags at each spawn attempt, not when init runs.
        SpawnPlacements.m_21754_(SoullessPig.SOULLESS_PIG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> PhasesHandler.getphase2() && (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random) && PhasesHandler.phase2));
        // Adds the mob to dungeon spawner picks with weight 80. Both calls use .get(), so init
        // must run only after the entity type is registered.
        DungeonHooks.addDungeonMob(SoullessPig.SOULLESS_PIG.get(), 80);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Each attribute is a base value times evolutionStats. With evolutionStats at 2, the 18
        // becomes 36 and the 0.2 becomes 0.4. The values are fixed when this builder is built, so
        // later changes to the multiplier do not reach it.
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, 0.2 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22276_, 18 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 8 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, 8 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 30 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22282_, 1.2 * PhasesHandler.evolutionStats);

        return builder;
    }


    @Override
    @NotNull
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        final ItemStack itemstack = pPlayer.m_21120_(pHand);

        // Either purifying item works. The item loses one durability unless the player's abilities
        // flag is set, and the break callback runs against the hand that is in use.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
            }

            // Purifying items turn the pig into a villager
            if (!m_9236_().f_46443_) {
                m_21406_(EntityType.f_20510_, false);
            } else {
                // On the client only a single particle is shown one block above the feet, while
                // the conversion is left to the server side. Both sides return SUCCESS.
                m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0);
            }

            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(pPlayer, pHand);
    }

    /**
     * Shared state for the two controllers. "empty" means no one-shot animation is pending; any
     * other value is taken as an animation name to play.
     */
    public String animationprocedure = "empty";

    private PlayState movementPredicate(AnimationState event) {
        if (animationprocedure.equals("empty")) {
            // Counts as idle only when not moving and the limb swing is strictly inside -0.15 to
            // 0.15; anything else loops the walk animation.
            if (!event.isMoving() && ((event.getLimbSwingAmount() > -0.15F) && (event.getLimbSwingAmount() < 0.15F))) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulless_pig.idle"));
            } else {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulless_pig.walk"));
            }
        }
        // Stopping here while a procedure is set keeps the movement loop from mixing with the
        // one-shot animation.
        return PlayState.STOP;
    }

    private PlayState procedurePredicate(AnimationState event) {
        // A new one-shot starts only after the controller has stopped. If it is still stopped
        // right after the animation is set, the field is cleared and the controller reset, so the
        // movement controller can take over again.
        if (!(animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    // On death, the pig is replaced by a SoulerMite after 20 ticks
    protected void m_6153_() {
        // The counter goes up by one on each death tick, and the work below runs only on the tick
        // it reaches exactly 20.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(SoullessPigEntity.RemovalReason.KILLED);
            this.m_21226_();
            BlockPos blockPos = this.m_20183_();
            SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoulerMite.SOULERMITE.get(), this.m_9236_());
            // Uses the integer block coordinates, so the mite appears at the block's corner and
            // not at the pig's exact position.
            soulerMite.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            // The mite starts at full health before it is added to the level.
            soulerMite.m_21153_(soulerMite.m_21233_());
            this.m_9236_().m_7967_(soulerMite);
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
        // Both controllers use a 4-tick transition and call the predicates above, which share
        // animationprocedure.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));

    }

    /**
     * Built once per instance by GeckoLib and handed back by the getter below.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    private boolean swinging;

    private boolean lastloop;
    private long lastSwing;

}
