/*
 * Defines a hostile mob that periodically applies status effects to living entities around it,
 * with the effect set, strength and reach chosen by the current infection phase read from
 * PhasesHandler. Per-call logic counts down a cooldown and then calls infectNearbyMobs, while goal
 * registration makes the mob hunt entities that already carry HARM_OF_THE_SOUL, then server
 * players, then anything not tagged as infected. Its death routine lowers the global infection
 * points when a player got the kill and triggers a small explosion. Two GeckoLib controllers share
 * the animationprocedure field: the movement controller plays idle or walk only while it is
 * "empty", and the procedure controller plays a one-off animation otherwise.
 */
package net.norbero.invasion.Entities.entity;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.init.SoulPod;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.DataHandler;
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
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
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

public class SoulPodEntity extends Monster implements GeoEntity {
    /**
     * Synced keys whose defaults are registered in m_8097_; TEXTURE is also written to and read
     * from saved data under "Texture".
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoulPodEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoulPodEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulPodEntity.class, EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Plain field, not synced; it is separate from the ANIMATION key, which getSyncedAnimation and
     * setAnimation read and write without touching this field.
     */
    public String animationprocedure = "empty";
    /**
     * Only assigned when the level's f_46443_ flag is false, so it stays null otherwise; it is
     * handed to PhasesHandler.addInfectionPoints in m_6153_.
     */
    MinecraftServer server;

    /**
     * Delegates to the type constructor with the registered SOULPOD type, so both ways of creating
     * the entity run the same setup.
     */
    public SoulPodEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(SoulPod.SOULPOD.get(), world);
    }

    public SoulPodEntity(EntityType<SoulPodEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 2;
        this.m_21557_(false);
        if(!this.m_9236_().f_46443_) {
            this.server = this.m_20194_();
        }
    }

    @Override
    protected void m_8097_() {
        // The super call must come first so the parent's synced keys are defined before these
        // three defaults are added.
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "soulpod");
    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    /**
     * Zero at creation, so the first call to m_8119_ infects at once.
     */
    private int infectionCooldown = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // After an infection the counter is reset to 50, then counts 50 calls down to 0, so
        // infection runs on every 51st call.
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            infectionCooldown = 50; // Reset cooldown after infecting
        }
    }

    private void infectNearbyMobs() {
        // Phase 4 is checked before phase 3, so when both report true the radius is 2.0; with
        // neither set it stays 1.0.
        double infectionRadius = 1.0;

        if (PhasesHandler.getphase4()) {
            infectionRadius = 2.0;
        } else if (PhasesHandler.getphase3()) {
            infectionRadius = 3.0;
        }

        // Detect nearby entities within the infection radius
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(
                LivingEntity.class, new AABB(
                        this.m_20185_() - infectionRadius,
                        this.m_20186_() - infectionRadius,
                        this.m_20189_() - infectionRadius,
                        this.m_20185_() + infectionRadius,
                        this.m_20186_() + infectionRadius,
                        this.m_20189_() + infectionRadius
                ));

        // Infect only the nearby entities
        for (LivingEntity entity : nearbyMobs) {
            // By operator precedence this reads (server player wearing the soul chestplate) or
            // (tagged infected): the chestplate only spares server players, while infected-tagged
            // entities of any kind are always skipped.
            if (entity instanceof ServerPlayer && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.SOUL_ARMOUR_CHESTPLATE.get() || TagsHandler.Entities.isInfectedEntity(entity)) {
                continue;
            }

            // Three tiers: phase 3 or 4 gives three effects at amplifier 1; phase 2 alone gives
            // withering bleeding for 120 and harm of the soul for 180; otherwise only harm of the
            // soul for 200.
            if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()) {
                if (PhasesHandler.getphase2()) {
                    entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                    entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 180, 0));
                } else {
                    entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 200, 0));
                }
            } else {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 360, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 380, 1));
            }
        }
    }


    /**
     * Writes the synced TEXTURE key, so the value also reaches the client copy of the entity.
     */
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet, which pairs with the PlayMessages.SpawnEntity constructor
        // above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0F));
        // The override below sets the reach value the attack goal compares against: the pod's
        // width squared plus the target's width, e.g. a 1.0-wide pod and a 0.6-wide target give
        // 1.0 + 0.6 = 1.6.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, true) {
            protected double m_6639_(@NotNull LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.6F));
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this, 1.0));
        // Target priorities: entities already carrying HARM_OF_THE_SOUL come first (1), then
        // server players (2), then any living entity not tagged infected (3); HurtByTargetGoal
        // shares priority 1.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, ServerPlayer.class, 40.0F));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.4));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Math.random() is below 1.0, so the cast yields 0 to 4 and the drop count can be zero.
        int random1 = (int) (Math.random() * 5.0D);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), random1));
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull makes a missing registry entry throw here.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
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
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false rejects the damage; in phase 4 four extra damage types are ignored on
        // top of the three ignored in every phase.
        if (PhasesHandler.getphase4()) {
            if(source.m_276093_(DamageTypes.f_268631_))
                return false;
            if(source.m_276093_(DamageTypes.f_268534_))
                return false;
            if(source.m_276093_(DamageTypes.f_268565_))
                return false;
            if(source.m_276093_(DamageTypes.f_268450_))
                return false;
        }

        if(source.m_276093_(DamageTypes.f_268671_))
            return false;
        if(source.m_276093_(DamageTypes.f_268493_))
            return false;
        if(source.m_276093_(DamageTypes.f_268641_))
            return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The key is checked first, so data saved without it keeps the "soulpod" default from
        // m_8097_.
        if (compound.m_128441_("Texture"))
            setTexture(compound.m_128461_("Texture"));
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        // A factor of 1.0 leaves the parent's dimensions unchanged.
        return super.m_6972_(pose).m_20388_(1.0F);
    }

    public static void init() {
        SpawnPlacements.m_21754_(SoulPod.SOULPOD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
            // Natural spawning is blocked entirely until DataHandler.getStart() is true; after
            // that the world must not be peaceful and both the Monster and Mob placement checks
            // must pass.
            if(DataHandler.getStart()) {
                return (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos,random));
            } else {
                return false;
            }
        });
        // Also adds the type to Forge's dungeon spawner pool with weight 50.
        DungeonHooks.addDungeonMob(SoulPod.SOULPOD.get(), 50);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Scaled values use PhasesHandler.evolutionStats as it stands when this builder is built:
        // with evolutionStats 1.5 the 16.0 entry becomes 24.0 and the 4.0 entry becomes 6.0.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, (16.0) * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, (4.0) * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, (14.0) * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 40.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22288_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22282_, (0.6) * PhasesHandler.evolutionStats);
        return builder;
    }

    /**
     * Only acts while no procedure animation is named; returning STOP otherwise leaves the
     * procedure controller in charge.
     */
    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            // Idle needs the mob to be still and the limb swing strictly between -0.15 and 0.15;
            // e.g. a swing of 0.2 picks walk even when isMoving() is false.
            if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulpod.idle"));
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulpod.walk"));
        }
        return PlayState.STOP;
    }

    private PlayState procedurePredicate(AnimationState event) {
        // A named animation starts only once the controller has stopped, so it plays once with
        // thenPlay instead of looping.
        if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
            // The state is read again right after setAnimation; if it still reports STOPPED, the
            // name is cleared back to "empty" and the controller reset, which lets the movement
            // controller run again.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (this.animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    protected void m_6153_() {
        // f_20919_ counts up once per call, and everything below happens only on the call where it
        // reaches 20.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            this.m_21226_();
            assert this.f_20888_ != null;
            // Infection points drop only when m_271686_ is a Player: -40 in phase 3 or 4, -30 in
            // phase 2, and -20 otherwise, but only once the points are at least 40.
            if(this.m_271686_() instanceof Player) {
                if (!PhasesHandler.getphase3() && !PhasesHandler.getphase4()) {
                    if (PhasesHandler.getphase2()) {
                        PhasesHandler.addInfectionPoints(-30, server);
                    } else if (PhasesHandler.infectionPoints >= 40) {
                        PhasesHandler.addInfectionPoints(-20, server);
                    }
                } else {
                    PhasesHandler.addInfectionPoints(-40, server);
                }
            }
            // The explosion is created only when f_46443_ is false, with a radius of range * 1.0F
            // = 1.0.
            if (!this.m_9236_().f_46443_) {
                int range = 1;
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), range * 1.0F, Level.ExplosionInteraction.MOB);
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
        // Both controllers use a transition length of 4 and run together, coordinated only through
        // animationprocedure.
        data.add(new AnimationController[]{new AnimationController<>(this, "movement", 4, this::movementPredicate)});
        data.add(new AnimationController[]{new AnimationController<>(this, "procedure", 4, this::procedurePredicate)});
    }

    /**
     * Returns the cache created once per entity at field initialization.
     */
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
