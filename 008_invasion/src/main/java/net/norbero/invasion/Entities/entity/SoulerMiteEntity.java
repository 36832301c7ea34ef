/*
 * A hostile GeckoLib-animated monster that, on a timer, puts soul effects on living things near
 * it, with the strength set by the global phase flags in PhasesHandler. Each update counts down a
 * cooldown; when it runs out, infectNearbyMobs picks a radius for the current phase and applies
 * effects to every entity in range that is not exempt. Three synced values are registered with
 * defaults in m_8097_, and TEXTURE is also written to and read back from saved data. Both
 * animation controllers share the animationprocedure field: movement plays walk or idle only while
 * it is "empty", and procedure plays the named clip and then clears it.
 */
package net.norbero.invasion.Entities.entity;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.init.SoulerMite;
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

public class SoulerMiteEntity extends Monster implements GeoEntity {
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoulerMiteEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Read by getSyncedAnimation and written by setAnimation; the animation controllers in this
     * class read animationprocedure instead.
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoulerMiteEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulerMiteEntity.class, EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;

    /**
     * Name of a one-shot clip to play. The literal "empty" means none: movementPredicate then
     * drives walk or idle and procedurePredicate returns STOP.
     */
    public String animationprocedure = "empty";

    /**
     * Passed to PhasesHandler.addInfectionPoints when the mite dies; it is only assigned in the
     * constructor, on the side where the level's f_46443_ flag is false, and stays null otherwise.
     */
    MinecraftServer server;

    /**
     * The packet contents are not read; the entity is built from the type registered in
     * SoulerMite.SOULERMITE, matching the packet produced by m_5654_.
     */
    public SoulerMiteEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(SoulerMite.SOULERMITE.get(), world);
    }

    public SoulerMiteEntity(EntityType<SoulerMiteEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 1;
        m_21557_(false);
        if (!m_9236_().f_46443_) {
            this.server = this.m_20194_();
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults apply to every new mite, so getTexture returns "soulmite" until setTexture or
        // loaded save data replaces it.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "soulmite");
    }


    public boolean m_6126_() {
        return true;
    }

    /**
     * Starts at 0, so the first scan runs on the first update. It is not saved, so a reloaded mite
     * also scans right away.
     */
    private int infectionCooldown = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Infect nearby entities every 50 ticks
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            infectionCooldown = 50;
        }
    }

    /**
     * Builds a mob of the given type, places it at the block position's integer coordinates, sets
     * its health to its maximum and adds it to the level; nothing happens when creation yields
     * null.
     */
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        Mob entity = newEntityType.m_20615_(this.m_9236_());

        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }
    }

    private void infectNearbyMobs() {
        // Phase 4 is tested first, so it wins if both flags are set. The box is a cube of side
        // twice the radius around the mite: 8 wide by default, 12 in phase 3 and 14 in phase 4.
        double infectionRadius = 4.0;
        if (PhasesHandler.getphase4()) {
            infectionRadius = 7;
        } else if (PhasesHandler.getphase3()) {
            infectionRadius = 6;
        }
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
                this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));

        // Because && binds tighter than ||, the chestplate exempts only ServerPlayer instances;
        // other mobs wearing it are still affected, while any entity that passes isInfectedEntity
        // is always skipped.
        for (LivingEntity entity : nearbyMobs) {
            // Players wearing the soul chestplate and already infected entities are immune
            if (entity instanceof ServerPlayer && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.SOUL_ARMOUR_CHESTPLATE.get() ||
                    TagsHandler.Entities.isInfectedEntity(entity)) {
                continue;
            }
            // Phases 3 and 4 apply three effects at amplifier 1; phase 2 applies two at amplifier
            // 0; otherwise only HARM_OF_THE_SOUL is applied, for 120 ticks at amplifier 0.
            if (PhasesHandler.getphase3() || PhasesHandler.getphase4()) {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 360, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 380, 1));
            } else if (PhasesHandler.getphase2()) {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 180, 0));
            } else {
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
            }
        }
    }

    /**
     * Writes the synced value, which m_7380_ saves under the "Texture" key.
     */
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        // Uses the Forge spawn packet, which the client turns back into an entity through the
        // packet constructor above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Stroll, leap, block breaking and door opening all share priority 1 on f_21345_; lower
        // numbers take precedence over the look and stroll goals at 6 to 8.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0f));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4,true){
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // Attack reach is the mite's width squared plus the target's width; for example,
                // widths of 0.5 for both give 0.25 + 0.5 = 0.75.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal( this, 0.6F));
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this, 1.0));
        // Targets carrying HARM_OF_THE_SOUL come first, then ServerPlayers, then any living entity
        // that isInfectedEntity rejects.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, ServerPlayer.class, 40));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.4));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }


    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);

        // Math.random() is below 1, so the cast yields 0 to 3 with equal odds; a roll below 0.25
        // gives an empty stack of 0 essence.
        int random1 = (int) (Math.random() * 4);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), random1));
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull makes a missing step sound throw, while the two sound getters below
        // return the registry lookup as is, which may be null.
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
        // Extra damage immunities in phase 4
        if (PhasesHandler.getphase4()) {
            // In phase 4 these five damage types are refused before the parent method runs, so
            // they deal no damage at all.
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
            if (source.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
        // These two types are refused in every phase.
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
        // The load side only applies the key when it exists, so data saved without it keeps the
        // "soulmite" default.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }



    @Override

    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // A factor of 1.00 keeps the parent's size for every pose; changing the factor rescales
        // the hitbox for all poses.
        return super.m_6972_(pose).m_20388_(1.00F);
    }

    public static void init() {
        // All four checks must pass: DataHandler.getStart(), a difficulty other than peaceful, and
        // both the Monster and Mob spawn checks. Spawns are placed on the ground using the
        // heightmap type given here.
        SpawnPlacements.m_21754_(SoulerMite.SOULERMITE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) ->
                        DataHandler.getStart() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random)
                                && Mob.m_217057_(entityType, world, reason, pos, random));
        // Also registers the mite as a dungeon spawner mob with weight 90.
        DungeonHooks.addDungeonMob(SoulerMite.SOULERMITE.get(), 90);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // PhasesHandler.evolutionStats is read when this method runs. With a value of 2, the stats
        // set on the next lines become 40, 8, 20 and 1.2 for the scaled entries, while 0.22, 40
        // and 0.1 are fixed.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.22);
        builder = builder.m_22268_(Attributes.f_22276_, 20 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 4 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, 10 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 40);
        builder = builder.m_22268_(Attributes.f_22278_, 0.1);
        builder = builder.m_22268_(Attributes.f_22282_, 0.6 * PhasesHandler.evolutionStats);
        return builder;
    }

    /**
     * Walk plays when moving or when the limb swing amount lies outside the range -0.15 to 0.15;
     * for example, 0.2 gives walk, while 0.1 with no movement gives idle. STOP lets the procedure
     * controller own the model while a clip is set.
     */
    private PlayState movementPredicate(AnimationState event) {
        if (animationprocedure.equals("empty")) {
            if ((event.isMoving() || !(event.getLimbSwingAmount() > -0.15F) || !(event.getLimbSwingAmount() < 0.15F))) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulermite.walk"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulermite.idle"));

        }
        return PlayState.STOP;
    }

    /**
     * A clip starts only once the controller has stopped. If the controller is still stopped after
     * setAnimation, the name is reset to "empty" and the controller reset, handing control back to
     * movementPredicate; CONTINUE is returned while a name is set.
     */
    private PlayState procedurePredicate(AnimationState event) {
        if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }


    @Override
    protected void m_6153_() {
        // f_20919_ goes up by one per call; on reaching 20, the mite is removed with reason KILLED
        // and the infection adjustment runs once.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            this.m_21226_();

            assert this.f_20888_ != null;
            // Killing a mite as a player lowers the infection points depending on the phase
            if (this.m_271686_() instanceof Player) {
                if (PhasesHandler.getphase3() || PhasesHandler.getphase4()) {
                    PhasesHandler.addInfectionPoints(-80, server);
                } else if (PhasesHandler.getphase2()) {
                    PhasesHandler.addInfectionPoints(-60, server);
                } else if (PhasesHandler.infectionPoints >= 80) {
                    PhasesHandler.addInfectionPoints(-40, server);
                }
            }

        }
    }

    /**
     * Returns the synced ANIMATION value, "undefined" until setAnimation is called.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers blend over 4 ticks. movementPredicate and procedurePredicate coordinate
        // only through animationprocedure, so setting that field is what switches between them.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

}
