/*
 * Defines a hostile soul nest monster whose behaviour scales with the global phase flags in
 * PhasesHandler. Each tick it periodically applies phase-dependent effects to living entities in a
 * cube around it, and its per-tick update spawns a capped, rotating series of SoulerMite,
 * SoullessPig and Monstrosity entities at its block position. When it dies it spawns one more
 * SoulerMite and may lower the shared infection points. Two GeckoLib controllers share the
 * animationprocedure field: one loops walk or idle while the field is "empty", the other plays a
 * one-shot animation named by it. Texture and animation names travel in synced entity data, and
 * texture is also saved.
 */
package net.norbero.invasion.Entities.entity;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Entities.init.Monstrosity;
import net.norbero.invasion.Entities.init.SoulNest;
import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.Entities.init.SoullessPig;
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
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

/**
 * Extends Monster for hostile AI, damage and spawning, and implements GeoEntity so GeckoLib can
 * drive its model through registerControllers and the instance cache.
 */
public class SoulNestEntity extends Monster implements GeoEntity {

    /**
     * Synced keys registered against this class; each gets its default in m_8097_, and TEXTURE and
     * ANIMATION are read and written through the getters and setters below.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoulNestEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoulNestEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulNestEntity.class, EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Name of the one-shot animation the procedure controller should play; "empty" means none,
     * which also lets the movement controller run.
     */
    public String animationprocedure = "empty";
    /**
     * Filled in only on the server side of the constructor, so it stays null on the client; the
     * death logic passes it to PhasesHandler.addInfectionPoints.
     */
    MinecraftServer server;

    public SoulNestEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(SoulNest.SOUL_NEST.get(), world);
    }

    public SoulNestEntity(EntityType<SoulNestEntity> type, Level world) {
        super(type, world);
        f_21364_ = 3;
        m_21557_(false);
        if (!m_9236_().f_46443_)
            server = this.m_20194_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults every synced key; texture starts as "soulsoil" and is kept unless a saved tag
        // overrides it.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "soulsoil");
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

    private int tickCounter = 0;  // Initialize a tick counter
    private int specialblock = 0;

    /**
     * Ticks left before the next infection pass; starting at 0 makes the first pass run on the
     * very first tick.
     */
    private int infectionCooldown = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Counts down, and at 0 runs a pass and reloads 40: pass on tick 1, counts 40 down to 0
        // over ticks 2 to 41, next pass on tick 42, so passes come every 41 ticks.
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            // Call the method to infect nearby mobs
            infectNearbyMobs();
            infectionCooldown = 40;
        }
    }

    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType){
        Mob entity = newEntityType.m_20615_(m_9236_());
        if (entity != null) {

            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }
    }

    private void infectNearbyMobs() {
        // Define the radius within which to infect mobs
        double infectionRadius = 4.0;
        // Phase 4 is checked before phase 3, so when both flags are set the larger 6.0 radius
        // wins.
        if (PhasesHandler.getphase4()){
            infectionRadius = 6.0;
        } else if (PhasesHandler.getphase3()) {
            infectionRadius = 5.0;
        }

        // Get all living entities within the specified radius
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(
                LivingEntity.class,
                new AABB(
                        this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                        this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius
                )
        );

        // Iterate through the list of nearby mobs
        for (LivingEntity entity : nearbyMobs) {
            // Skip players wearing the soul chestplate under the illusion effect, and already infected entities
            if ((!(entity instanceof ServerPlayer) || entity.m_6844_(EquipmentSlot.CHEST).m_41720_() != ModItems.SOUL_ARMOUR_CHESTPLATE.get() || !entity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get())) && !TagsHandler.Entities.isInfectedEntity(entity)){
                // Phases 3 and 4 share the strongest set of effects; otherwise phase 2 only
                // doubles the bleeding duration. Durations are in ticks, so 240 is 12 seconds.
                if(!PhasesHandler.getphase3() && !PhasesHandler.getphase4()){
                    if(PhasesHandler.getphase2()){
                        // Amplifier 0 is level I; the later branch uses amplifier 1, level II.
                        entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 240, 0));
                        entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
                    } else {
                        entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                        entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
                    }
                } else {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0));
                    entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
                    entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 360, 1));
                    entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 240, 1));
                }
            }
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        // Target selectors run in priority order: first any entity already carrying
        // HARM_OF_THE_SOUL (which the infection pass applies), then server players, then any
        // entity not tagged as infected.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, LivingEntity.class, false, (livingEntity) -> {
            return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get());
        }));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, false, (livingEntity) -> {
            return !TagsHandler.Entities.isInfectedEntity(livingEntity);
        }));
        // The attack reach is overridden to this mob's width squared plus the target's width, so a
        // wider nest reaches much farther; with width 1 and target width 0.6 the value is 1.6.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
            protected double m_6639_(@NotNull LivingEntity entity) {
                return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        // Registered at priority 4, after the three nearest-target goals, so retaliating against
        // an attacker ranks below them.
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, 40.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        // Keeps the superclass loot, then always adds three fixed stacks of 2, 4 and 3 items, no
        // matter the looting level or how it died.
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42262_, 2));
        this.m_19983_(new ItemStack(Items.f_42500_, 4));
        this.m_19983_(new ItemStack(Items.f_42050_, 3));
    }

    //Sounds
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull makes a missing sound registry entry throw here instead of passing null
        // on; the hurt and death sounds below return the lookup unchecked.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15f, 1);
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // In phase 4 six more damage types are refused, and two more are refused in every phase.
        // Returning false drops the hit before any health is lost; all other sources go to the
        // superclass.
        if (PhasesHandler.getphase4()){
            if (source.m_276093_(DamageTypes.f_268631_))
                return false;
            if (source.m_276093_(DamageTypes.f_268534_))
                return false;
            if (source.m_276093_(DamageTypes.f_268565_))
                return false;
            if (source.m_276093_(DamageTypes.f_268671_))
                return false;
            if (source.m_276093_(DamageTypes.f_268722_))
                return false;
            if (source.m_276093_(DamageTypes.f_268450_))
                return false;
        }
        if(source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268641_)){
            return false;
        }

        return super.m_6469_(source, amount);
    }

    /**
     * EnemyChoose picks which minion spawns next and cycles 1, 2, 3; Limit counts spawns made so
     * far. Both live only in memory and are not written by the save methods below.
     */
    private int EnemyChoose = 1;
    private int Limit = 0;

    @Override
    public void m_6075_() {
        super.m_6075_();
        tickCounter++;
        // Spawning continues while Limit is 0 through 6, so the nest makes seven minions in all,
        // one every 360 ticks: mite, pig, monstrosity, mite, pig, monstrosity, mite. After that
        // tickCounter still rises but nothing spawns.
        if (Limit <= 6){
            if (tickCounter >= 360) {
                if (EnemyChoose == 1) {
                    // Each minion is placed at the corner coordinates of the nest's block position
                    // and set to its full health before being added to the level.
                    BlockPos blockPos = this.m_20183_();
                    SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoulerMite.SOULERMITE.get(), this.m_9236_());
                    soulerMite.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                    soulerMite.m_21153_(soulerMite.m_21233_());
                    this.m_9236_().m_7967_(soulerMite);
                } else if (EnemyChoose == 2) {
                    BlockPos blockPos = this.m_20183_();
                    SoullessPigEntity soullessPig = new SoullessPigEntity(SoullessPig.SOULLESS_PIG.get(), this.m_9236_());
                    soullessPig.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                    soullessPig.m_21153_(soullessPig.m_21233_());
                    this.m_9236_().m_7967_(soullessPig);
                } else if (EnemyChoose == 3) {
                    BlockPos blockPos = this.m_20183_();
                    MonstrosityEntity monstrosity = new MonstrosityEntity(Monstrosity.MONSTROSITY.get(), this.m_9236_());
                    monstrosity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                    monstrosity.m_21153_(monstrosity.m_21233_());
                    this.m_9236_().m_7967_(monstrosity);
                }
                // The chooser steps past 3 here and is wrapped to 1 just below, on the same tick.
                EnemyChoose++;
                Limit++;
                tickCounter = 0;
            }
            if(EnemyChoose > 3){
                EnemyChoose = 1;
            }
        }
        this.m_6210_();

    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Only the texture is saved; the synced animation and the spawn counters fall back to
        // their defaults when the entity is loaded.
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Reading only when the key exists keeps the "soulsoil" default for tags saved without a
        // texture.
        if (compound.m_128441_("Texture"))
            setTexture(compound.m_128461_("Texture"));
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        // Scaling by 1 leaves the type's default size unchanged for every pose.
        return super.m_6972_(pose).m_20388_(1f);
    }

    public static void init() {
        // Natural spawns need all four checks to pass: phase 3 active, difficulty not peaceful,
        // the monster spawn check for that position, and the general mob spawn rules. Placement is
        // on the ground against the motion-blocking, no-leaves heightmap.
        SpawnPlacements.m_21754_(SoulNest.SOUL_NEST.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> PhasesHandler.getphase3() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random));
        // Also adds the nest to the dungeon spawner mob pool with weight 80.
        DungeonHooks.addDungeonMob(SoulNest.SOUL_NEST.get(), 80);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob attribute set and overrides seven values; the result is a
        // builder, so registration code must build it.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.15);
        builder = builder.m_22268_(Attributes.f_22276_, 32);
        builder = builder.m_22268_(Attributes.f_22284_, 6);
        builder = builder.m_22268_(Attributes.f_22281_, 10);
        builder = builder.m_22268_(Attributes.f_22277_, 60);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        builder = builder.m_22268_(Attributes.f_22282_, 2);
        return builder;
    }

    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            // Walking is chosen when GeckoLib reports movement or when the limb swing falls
            // outside -0.15 to 0.15; for example a swing of 0.2 loops walk even if isMoving is
            // false.
            if ((event.isMoving() || !(event.getLimbSwingAmount() > -0.15F) || !(event.getLimbSwingAmount() < 0.15F))) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soul_nest.walk"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soul_nest.idle"));
        } else {
            // Stopping while a procedure animation is set gives the procedure controller the model
            // alone.
            return PlayState.STOP;
        }
    }

    private PlayState procedurePredicate(AnimationState event) {
        // A new one-shot animation starts only once the controller has stopped. If the controller
        // still reads as stopped right after setting it, the name is cleared to "empty" and the
        // controller reset, which hands control back to the movement predicate.
        if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else {
            // With no procedure queued the controller stops; while a queued animation is playing
            // it keeps going.
            if (this.animationprocedure.equals("empty"))
                return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    protected void m_6153_() {
        // Counts death frames; at the 20th the entity is removed and its death side effects run
        // once, since the counter only meets 20 a single time.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
            // Points drop by 20 only when the entity from m_271686_ is a Player and the total is
            // at least 40, so the total never falls below 20 this way; 45 becomes 25, while 39 is
            // left alone.
            if (this.m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 40) {
                PhasesHandler.addInfectionPoints(-20, server);
            }
            BlockPos blockPos = this.m_20183_();
            // Every death ends with one SoulerMite at the nest's block position at full health,
            // whoever caused it.
            SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoulerMite.SOULERMITE.get(), this.m_9236_());
            soulerMite.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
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

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a 4-tick transition; the movement and procedure predicates above
        // coordinate through animationprocedure.
        data.add(new AnimationController(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController(this, "procedure", 4, this::procedurePredicate));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
