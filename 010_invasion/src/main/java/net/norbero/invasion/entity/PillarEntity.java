/*
 * Defines a hostile monster with GeckoLib animations that spreads an infection around itself.
 * Every 40 runs of m_8119_ it puts four effects on each untagged living entity in a 2-block box.
 * For those where m_21224_ is true it spawns an infected counterpart chosen by type and may add
 * points to PhasesHandler. It also summons helpers on a counter in m_6075_ and after every fifth
 * accepted hit in m_6469_; both paths step the shared EnemyChoose field. The texture and animation
 * names are synced entity data, and the texture is also saved to NBT. Two animation controllers
 * share the animationprocedure string to switch between an idle loop and one-shot animations.
 */
package net.norbero.invasion.entity;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.init.Abomination;
import net.norbero.invasion.init.Monstrosity;
import net.norbero.invasion.init.Pillar;
import net.norbero.invasion.init.QuadrupedNightmare;
import net.norbero.invasion.init.SoulCatcher;
import net.norbero.invasion.init.SoulSkull;
import net.norbero.invasion.init.SoulerMite;
import net.norbero.invasion.init.SoullessCow;
import net.norbero.invasion.init.SoullessEnderman;
import net.norbero.invasion.init.SoullessPig;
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
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
 * Combines Monster behaviour with GeoEntity so GeckoLib can drive the model through the
 * controllers registered in registerControllers and the cache returned by
 * getAnimatableInstanceCache.
 */
public class PillarEntity extends Monster implements GeoEntity {
    /**
     * Synced data keys registered against this class; their starting values are set in m_8097_, so
     * any key read before that override has run has no value yet.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(PillarEntity.class,
            EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(PillarEntity.class,
            EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(PillarEntity.class,
            EntityDataSerializers.f_135030_);
    /**
     * Per-instance GeckoLib animation cache, created once and handed back unchanged by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Shared by both animation controllers: "empty" means the movement controller plays the idle
     * loop, while any other value is played once by the procedure controller and then set back to
     * "empty".
     */
    public String animationprocedure = "empty";

    /**
     * Client-side constructor used with the Forge spawn packet; it ignores the packet and builds
     * the entity from the registered Pillar.PILLAR type.
     */
    public PillarEntity(PlayMessages.SpawnEntity packet, net.minecraft.world.level.Level world) {
        this(Pillar.PILLAR.get(), world);
    }

    public PillarEntity(EntityType<PillarEntity> type, net.minecraft.world.level.Level world) {
        super(type, world);
        f_21364_ = 6;
        m_21557_(false);
    }

    @Override
    protected void m_8097_() { // Called automatically
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        // TEXTURE starts as "static" and keeps that value after an NBT load unless the saved tag
        // holds a "Texture" key.
        this.f_19804_.m_135372_(TEXTURE, "static");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    /**
     * Forge's entity spawning packet lets the client build this entity through the
     * PlayMessages.SpawnEntity constructor rather than the vanilla path.
     */
    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * tickCounter paces the timed summons and reset measures the window that clears Limit; neither
     * is written to NBT, so both restart at 0 when the entity is reloaded.
     */
    private int tickCounter = 0;
    private int reset = 0;
    private int infectionCooldown = 0; // Track infection cooldown

    /**
     * Runs the infection sweep on the first call and then once every 41 calls: the cooldown counts
     * down from 40 to 0, and the call that finds 0 sweeps and sets it back to 40.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Check if on cooldown
        if (infectionCooldown > 0) {
            infectionCooldown--; // Decrease cooldown over time
        } else {
            // Infect nearby mobs and reset the cooldown
            infectNearbyMobs(); // Call this infection logic
            infectionCooldown = 40; // Set cooldown duration (1 second = 20 ticks, adjust as needed)
        }
    }

    /**
     * Spawns one new mob of the given type at the block's integer coordinates with health set to
     * m_21233_. If the type's m_20615_ returns null, nothing is spawned and nothing is reported.
     */
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        Mob entity = newEntityType.m_20615_(this.m_9236_());

        // Ensure the entity was successfully created before continuing
        if (entity != null) {
            // Set the entity position and other attributes
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()); // Set the entity's position
            entity.m_21153_(entity.m_21233_()); // Set health to max health
            this.m_9236_().m_7967_(entity); // Add the created entity to the world
        }
    }

    /**
     * Scans a cube reaching 2 blocks each way from this entity's position, so the box is 4 blocks
     * wide.
     */
    private void infectNearbyMobs() {

        double infectionRadius = 2.0; // Adjust for the desired range
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(
                LivingEntity.class,
                new AABB(
                        this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                        this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius
                )
        );

        // Each entity found goes through the effect step and then at most one spawn branch. The
        // five vanilla type checks are plain instanceof tests, so subclasses also match; the
        // fallback block runs only when none of them match.
        for (LivingEntity entity : nearbyMobs) {
            // Skip entities in the infected entity tag
            if (TagsHandler.Entities.isInfectedEntity(entity)) {
                continue;
            }
            // Four effects with durations of 40, 360, 400 and 240 and amplifiers of 3, 0, 0 and 2.
            // HARM_OF_THE_SOUL is the effect that the priority-1 target goal in m_8099_ looks for.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 40, 3));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 360, 0));
            entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 400, 0));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 240, 2));
            // The same pattern repeats for each type: only when m_21224_ is true does it add
            // points, show particles and spawn the mapped replacement.
            if (entity instanceof Zombie) {
                BlockPos blockPos = entity.m_20183_();
                if (entity.m_21224_()) {
                    // (int)(Math.random() * 3) gives 0, 1 or 2 with equal odds, so the points (15
                    // here, 5 for pigs and cows, 40 for endermen, 8 for skeletons, 6 otherwise)
                    // are added one time in three.
                    int random1 = (int) (Math.random() * 3);
                    if (random1 == 2) {
                        PhasesHandler.addInfectionPoints(15);
                    }
                    this.m_9236_().m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.25, 0.25, 0.25);
                    infectmobs(blockPos, Monstrosity.MONSTROSITY.get());
                }
            }
            if (entity instanceof Pig) {
                BlockPos blockPos = entity.m_20183_();
                if (entity.m_21224_()) {
                    int random1 = (int) (Math.random() * 3);
                    if (random1 == 2) {
                        PhasesHandler.addInfectionPoints(5);
                    }
                    this.m_9236_().m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0, 0, 0);
                    infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
                }
            }
            if (entity instanceof Cow) {
                BlockPos blockPos = entity.m_20183_();
                if (entity.m_21224_()) {
                    int random1 = (int) (Math.random() * 3);
                    if (random1 == 2) {
                        PhasesHandler.addInfectionPoints(5);
                    }
                    this.m_9236_().m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0, 0, 0);
                    infectmobs(blockPos, SoullessCow.SOULLESS_COW.get());
                }
            }
            if (entity instanceof EnderMan) {
                BlockPos blockPos = entity.m_20183_();
                if (entity.m_21224_()) {
                    int random1 = (int) (Math.random() * 3);
                    if (random1 == 2) {
                        PhasesHandler.addInfectionPoints(40);
                    }
                    this.m_9236_().m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.25, 0.25, 0.25);
                    infectmobs(blockPos, SoullessEnderman.SOULLESS_ENDERMAN.get());
                }
            }
            if (entity instanceof Skeleton) {
                BlockPos blockPos = entity.m_20183_();

                if (entity.m_21224_()) {
                    int random1 = (int) (Math.random() * 3);
                    if (random1 == 2) {
                        PhasesHandler.addInfectionPoints(8);
                    }
                    this.m_9236_().m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.25, 0.25, 0.25);
                    infectmobs(blockPos, Abomination.ABOMINATION.get());
                }
            }
            // Fallback for any other living entity, which is split by the values of m_21233_ and
            // m_6113_.
            if (!(entity instanceof EnderMan) && !(entity instanceof Zombie) && !(entity instanceof Pig) && !(entity instanceof Skeleton) && !(entity instanceof Cow)) {
                // Example: m_21233_ 30 with m_6113_ 0.1 becomes a QuadrupedNightmare, while
                // m_21233_ 10 with m_6113_ 0.25 meets the next test and becomes a SoulCatcher.
                if (entity.m_21233_() >= 20 && entity.m_6113_() < 0.2) {
                    BlockPos blockPos = entity.m_20183_();
                    if (entity.m_21224_()) {
                        int random1 = (int) (Math.random() * 3);
                        if (random1 == 2) {
                            PhasesHandler.addInfectionPoints(6);
                        }
                        this.m_9236_().m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.25, 0.25, 0.25);
                        infectmobs(blockPos, QuadrupedNightmare.QUADRUPED_NIGHTMARE.get());
                    }
                    
                }
                // Because the two tests split on m_6113_ at 0.2, at most one of them can pass. An
                // entity with m_6113_ 0.3 and m_21233_ 30, or with m_6113_ 0.1 and m_21233_ 10,
                // passes neither and spawns nothing.
                if (entity.m_6113_() >= 0.2 && entity.m_21233_() <= 22) {
                    BlockPos blockPos = entity.m_20183_();
                    if (entity.m_21224_()) {
                        int random1 = (int) (Math.random() * 3);
                        if (random1 == 2) {
                            PhasesHandler.addInfectionPoints(6);
                        }
                        this.m_9236_().m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.25, 0.25, 0.25);
                        infectmobs(blockPos, SoulCatcher.SOUL_CATCHER.get());
                    }
                }
            }
        }
    }

    /**
     * Target goals go into f_21346_ and behaviour goals into f_21345_; the lower number is tried
     * first within each selector.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Entities carrying HARM_OF_THE_SOUL, which the sweep applies, are chosen ahead of players
        // and other targets.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity) -> {
            return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get()); // Target only entities with the effect
        }));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, net.minecraft.server.level.ServerPlayer.class, false, false));
        // Last-resort targeting of any living entity outside the infected tag, so infected mobs
        // are not attacked through this goal.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity) -> {
            return !TagsHandler.Entities.isInfectedEntity(livingEntity); // Exclude entities in the infected tag
        }));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // Melee reach is this mob's m_20205_ squared plus the target's m_20205_. Example:
                // 1.0 * 1.0 + 0.6 = 1.6.
                return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        // m_26044_ is applied to the HurtByTargetGoal before it is added, and it sits below the
        // three NearestAttackableTargetGoal entries in priority.
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, net.minecraft.server.level.ServerPlayer.class, (float) 40));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    /**
     * Adds a fixed bonus after the inherited drops: 5 of Items.f_42500_ and 2 INFECTED_SOUL_SOIL,
     * with no random factor and no scaling by looting.
     */
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42500_, (int) (5)));
        this.m_19983_(new ItemStack(ModBlocks.INFECTED_SOUL_SOIL.get(), (int) (2)));
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Plays the soul sand step at volume 0.15 and pitch 1; requireNonNull throws if the
        // registry lookup for that key returns null.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15f, 1);
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        // Sculk shrieker sounds are looked up by key each time and returned as found, null
        // included.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    private int hits = 0;

    /**
     * Eight damage types are rejected outright with false, and they do not count as hits. Every
     * other call counts a hit and then passes on to the inherited damage handling.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Check for various immune damage types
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
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }

        // Track hits and add entities when hit
        hits++;
        // On every fifth counted hit it heals 4, shows particles and spawns one helper chosen by
        // EnemyChoose. Because EnemyChoose is shared with m_6075_, the helper depends on where the
        // timed summon cycle has reached.
        if (hits == 5) {
            this.m_5634_(4.0F); // Heal 2 hearts (4 HP)
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();

            // Values 1 to 3 map to SoullessCow, SoulerMite and SoullessPig. m_6075_ folds any
            // value above 3 back to 1, so value 4 is only seen if two summon steps happen before
            // it runs.
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoullessCow.SOULLESS_COW.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoulerMite.SOULERMITE.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoulerMite.SOULERMITE.get());
            }

            // Cycle through the entities
            EnemyChoose++;
            hits = 0; // Reset the hit counter after summoning
        }

        // Continue to handle regular damage for other sources
        return super.m_6469_(source, amount);
    }

    /**
     * Cycle position shared by hit summons and timed summons; m_6075_ keeps it within 1 to 3 after
     * each call.
     */
    private int EnemyChoose = 1; // Tracks the current enemy to be summoned
    /**
     * Number of timed summons in the current reset window; summons stop once it passes 6 and
     * resume after reset clears it.
     */
    private int Limit = 0; // Tracks the number of summoned entities

    /**
     * The counters advance together from 0, so summons fall at 360, 720, …, 1800 calls. At 2000,
     * reset clears Limit, which therefore reaches 5 before being cleared. tickCounter keeps
     * counting while summons are blocked.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        reset++;  // Increment reset counter

        BlockPos blockPos = this.m_20183_();
        tickCounter++;  // Increment tick counter

        // Check if we can still summon enemies
        if (Limit <= 6) {
            // Check if it's time to summon a new enemy
            if (tickCounter >= 360) {
                // Determine which entity to summon based on EnemyChoose
                if (EnemyChoose == 1) {
                    // Timed summons use SoulSkull for positions 1 and 3 and SoulerMite for
                    // position 2, unlike the mapping used on hits.
                    infectmobs(blockPos, SoulSkull.SOULSKULL.get());
                } else if (EnemyChoose == 2) {
                    infectmobs(blockPos, SoulerMite.SOULERMITE.get());
                } else if (EnemyChoose == 3) {
                    infectmobs(blockPos, SoulSkull.SOULSKULL.get());
                }

                // Cycle through enemy types
                EnemyChoose++;  // Move to the next enemy type

                // Increase the number of summoned enemies
                Limit++;

                // Reset tick counter for the next enemy summon
                tickCounter = 0;
            }
        }

        // Ensure EnemyChoose stays in the range of 1 to 3
        if (EnemyChoose > 3) {
            // This wrap runs on every call, so a value pushed past 3 by m_6469_ is also folded
            // back here.
            EnemyChoose = 1;  // Reset to first enemy type
        }

        // Reset mechanics after the summon cycle is complete (e.g., after "reset" has accumulated a certain value)
        if (reset >= 2000) {  // Adjust the value for your reset period
            // Clearing only Limit lets summons resume; tickCounter is left alone and keeps its own
            // 360-call rhythm.
            reset = 0;  // Reset reset counter
            Limit = 0;  // Reset summoned enemy count
        }
        this.m_6210_();
    }

    /**
     * Only the texture is saved; the animation name, counters, hits and EnemyChoose are not kept
     * across a save and load.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The m_128441_ guard leaves the "static" default in place when an older tag lacks the
        // key.
        if (compound.m_128441_("Texture")) this.setTexture(compound.m_128461_("Texture"));
    }

    /**
     * Passes 1 to m_20388_, so the inherited dimensions for each pose are used as they are.
     */
    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1);
    }

    public static void init() {
        // Natural spawns need PhasesHandler.getphase3() to be true and a non-peaceful difficulty,
        // and both vanilla spawn checks must pass.
        SpawnPlacements.m_21754_(Pillar.PILLAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> (PhasesHandler.getphase3() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
        // Registers the type with Forge's dungeon mob list at weight 40.
        DungeonHooks.addDungeonMob(Pillar.PILLAR.get(), 40);
    }

    /**
     * Builds on the Mob defaults; three values are scaled by PhasesHandler.evolutionStats and the
     * rest are fixed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.03);
        // Example: with evolutionStats at 2, these three become 160, 24 and 24. The value is read
        // when the builder is created.
        builder = builder.m_22268_(Attributes.f_22276_, 80 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 12 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, 12 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 60.0);
        builder = builder.m_22268_(Attributes.f_22278_, 2.4);
        builder = builder.m_22268_(Attributes.f_22282_, 1);
        return builder;
    }

    /**
     * Chooses the idle loop whenever animationprocedure is "empty" and stops this controller
     * otherwise, leaving playback to the procedure controller.
     */
    private PlayState movementPredicate(AnimationState event) {
        if(this.animationprocedure.equals("empty")) {
            if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.pillar.idle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.pillar.idle"));
        }
        return PlayState.STOP;
    }

    /**
     * Starts animationprocedure as a single play only once the controller has stopped. Right after
     * setAnimation, if the controller still reports stopped, it clears the name back to "empty"
     * and forces a reset so movement animation can resume.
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

    /**
     * f_20919_ rises by one per call, and the == 20 test fires once, so removal and the two spawns
     * happen a single time.
     */
    @Override
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            BlockPos blockPos = this.m_20183_();
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0, 0, 0);
            // The entity is removed before the spawns, but infectmobs still reaches the level
            // through m_9236_ and places both mobs at the stored block position.
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
            // The deduction needs both a Player from m_271686_ and at least 160 points. Example:
            // 200 drops to 120, while 150 is left unchanged.
            if (this.m_271686_() instanceof Player)
                if (PhasesHandler.infectionPoints >= 160) {
                    PhasesHandler.addInfectionPoints(-80);
                }
            infectmobs(blockPos, SoulerMite.SOULERMITE.get());
            infectmobs(blockPos, SoulSkull.SOULSKULL.get());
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
        // Both controllers use a transition length of 4; they are told apart only by name and
        // predicate, and they coordinate through animationprocedure.
        data.add(new AnimationController(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

}
