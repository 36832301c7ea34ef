/*
 * Defines a hostile GeckoLib-animated mob that summons evoker fangs around its target, applies
 * DELUSIONAL_ILLUSION to untagged living entities nearby, and periodically spawns other soul mobs
 * at its own block position. The counter EnemyChoose is shared by m_8119_, m_6469_ and m_6075_:
 * each of these reads it to pick which mob type infectmobs spawns, then increments it, and m_6075_
 * wraps it back to 1. Texture and animation names travel through synced entity data, and the
 * texture is also saved to and restored from NBT. Spawning rules, dungeon weight and base
 * attributes depend on the static state in PhasesHandler.
 */
package net.norbero.invasion.Entities.entity;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Entities.init.SoulCatcher;
import net.norbero.invasion.Entities.init.SoulSkull;
import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.Entities.init.SoullessCow;
import net.norbero.invasion.Entities.init.SoullessEvoker;
import net.norbero.invasion.Entities.init.SoullessPig;
import net.norbero.invasion.Entities.init.SoullessPlayer;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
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
import net.minecraft.world.effect.MobEffectInstance;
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
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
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
import net.minecraft.world.entity.projectile.EvokerFangs;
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

public class SoullessEvokerEntity extends Monster implements GeoEntity {

    /**
     * Keys into this entity's synced data, given their defaults in m_8097_. TEXTURE is read and
     * written by getTexture/setTexture and saved in NBT, ANIMATION is read and written by
     * getSyncedAnimation/setAnimation, and SHOOT is only given a default.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoullessEvokerEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoullessEvokerEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessEvokerEntity.class, EntityDataSerializers.f_135030_);
    /**
     * GeckoLib animation state for this instance, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;

    /**
     * "empty" is the sentinel for no one-shot animation. movementPredicate plays walk or idle only
     * while it holds, and procedurePredicate plays the named animation otherwise and sets it back
     * to "empty" once that animation's controller reports STOPPED.
     */
    public String animationprocedure = "empty";
    /**
     * Stored only by the constructor and later passed to PhasesHandler.addInfectionPoints in
     * m_6153_.
     */
    MinecraftServer server;

    public SoullessEvokerEntity(PlayMessages.SpawnEntity packet, Level world) {
        // Delegates to the main constructor with the registered SOULLESS_EVOKER type, so both
        // constructors build the same entity.
        this(SoullessEvoker.SOULLESS_EVOKER.get(), world);
    }

    public SoullessEvokerEntity(EntityType<SoullessEvokerEntity> type, Level world) {
        super(type, world);
        f_21364_ = 10;
        m_21557_(false);
        // The server reference is taken only when the level's f_46443_ flag is false; otherwise
        // the field stays null.
        if (!this.m_9236_().f_46443_) {
            server = this.m_20194_();
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // These defaults must be registered here before any get or set on the same keys.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "evoker");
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

    /**
     * Builds one EvokerFangs of type EntityType.f_20569_ in the caster's level, passes the caster
     * to m_36938_, places it at the given coordinates, copies the caster's m_146908_ value through
     * m_146922_, and adds it with m_7967_.
     */
    public void summonEvokerFangs(LivingEntity caster, double x, double y, double z) {
        Level level = caster.m_9236_();
        EvokerFangs fangs = new EvokerFangs(EntityType.f_20569_, level);
        fangs.m_36938_(caster);
        fangs.m_6034_(x, y, z);
        fangs.m_146922_(caster.m_146908_());
        level.m_7967_(fangs);
    }

    /**
     * tickCounter counts m_6075_ calls toward 360, and reset counts them toward 2000.
     * infectionCooldown is decremented by m_8119_ from 600.
     */
    private int tickCounter = 0;
    private int reset = 0;
    private int infectionCooldown = 600;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The fang ring fires only on ticks where f_19797_ is a multiple of 80 and m_5448_ returns
        // non-null. For i = 2 the angle is π/2, which gives offsets X ≈ 0 and Z = 2, so that fang
        // lands two blocks along Z from the target at the target's Y.
        if (this.f_19797_ % 80 == 0 && this.m_5448_() != null) {
            // Summon evoker fangs in a circle around the target
            for (int i = 0; i < 14; ++i) {
                double angle = i * Math.PI / 4; // 8 directions around the target
                double offsetX = Math.cos(angle) * 2; // Distance from the target
                double offsetZ = Math.sin(angle) * 2;
                summonEvokerFangs(this, this.m_5448_().m_20185_() + offsetX, this.m_5448_().m_20186_(), this.m_5448_().m_20189_() + offsetZ);
            }
        }
        // Starting from 600, the else branch first runs on the 601st call. It then runs again 601
        // calls later, because the cooldown is set back to 600 inside it.
        if (infectionCooldown > 0) {
            infectionCooldown--;

        } else {
            infectNearbyMobs();
            infectionCooldown = 600; // Reset cooldown
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();
            // Values 1 to 4 pick SoulCatcher, SoulSkull, SoullessPlayer or SoulSkull. Any other
            // value spawns nothing, but the counter is still incremented.
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoulCatcher.SOUL_CATCHER.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoulSkull.SOULSKULL.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, SoullessPlayer.PLAYER.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoulSkull.SOULSKULL.get());
            }
            EnemyChoose++;
        }
    }

    /**
     * m_20615_ may return null, in which case nothing is spawned. Otherwise the new mob is placed
     * at the block's integer corner coordinates, has m_21153_ called with its own m_21233_ value,
     * and is added to the level.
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
        double infectionRadius = 20.0;
        // The box extends 20 blocks each way from this entity's position, so it is 40 blocks wide
        // on every axis.
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius, this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));
        for (LivingEntity entity : nearbyMobs) {
            // Only entities that TagsHandler does not report as infected are affected. They get
            // DELUSIONAL_ILLUSION for 2400 ticks at amplifier 2, and a newer application replaces
            // the effect on each pass.
            if (!(TagsHandler.Entities.isInfectedEntity(entity))) {
                entity.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), 2400, 2));
            }
        }
    }

    @Override
    protected void m_8099_() {
        // Movement goals go to f_21345_ and target-selection goals go to f_21346_, where a lower
        // number means a higher priority.
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1, 0.0F));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, ServerPlayer.class, (float) 20, 1.5D, 1.5D));
        // Entities already carrying HARM_OF_THE_SOUL are chosen at priority 1, ahead of the
        // priority-3 rule that selects any untagged living entity.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (e -> e.m_21023_(ModEffects.HARM_OF_THE_SOUL.get()))));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (e -> (!TagsHandler.Entities.isInfectedEntity(e)))));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // The reach is this mob's m_20205_ squared plus the target's m_20205_, with the
                // target's value not squared. If both return 0.6, for example, the reach is 0.36 +
                // 0.6 = 0.96.
                return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        // m_26044_ is called on the HurtByTargetGoal before it is registered.
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, (float) 40));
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
        // These three stacks (one SOUL_FEEDER, one SOUL_ARTIFACT, four INFECTED_SOUL_SOIL) are
        // dropped after whatever the superclass drops, on every call regardless of the looting or
        // recent-hit arguments.
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(ModItems.SOUL_FEEDER.get(), 1));
        this.m_19983_(new ItemStack(ModItems.SOUL_ARTIFACT.get(), 1));
        this.m_19983_(new ItemStack(ModBlocks.INFECTED_SOUL_SOIL.get(), 4));
    }

    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull makes a failed registry lookup throw here. The two methods below return
        // the lookup result directly, so they may return null.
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

    private int hits = 0;

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Immune to these damage types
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
        if (source.m_276093_(DamageTypes.f_268493_))
            return false;
        if (source.m_276093_(DamageTypes.f_268641_))
            return false;
        hits++;
        // Every third counted hit (hits goes 1, 2, 3) calls m_5634_ with 3 and spawns a mob chosen
        // by EnemyChoose: 1 gives SoullessCow, 2 or 4 gives SoulerMite, 3 gives SoullessPig. The
        // counter then goes back to 0, and the damage is still passed to super.
        if (hits == 3) {
            this.m_5634_(3f);
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoullessCow.SOULLESS_COW.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoulerMite.SOULERMITE.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoulerMite.SOULERMITE.get());
            }
            EnemyChoose++;
            hits = 0;
        }
        return super.m_6469_(source, amount);
    }


    /**
     * Starts at 1. It is incremented in three places and wrapped back to 1 in m_6075_, so the
     * spawn type rotates across all three triggers together.
     */
    private int EnemyChoose = 1;
    /**
     * Counts spawns from m_6075_. It is cleared only when reset reaches 2000.
     */
    private int Limit = 0;

    @Override
    public void m_6075_() {
        super.m_6075_();
        reset++;
        BlockPos blockPos = this.m_20183_();
        tickCounter++;
        // Spawning stops once Limit passes 6, but tickCounter keeps rising. With both counters
        // starting at zero, spawns fall on calls 360, 720, 1080, 1440 and 1800, so five occur
        // before reset clears Limit at call 2000.
        if (Limit <= 6) {
            if (tickCounter >= 360) {
                // All three branches spawn SoulSkull, so this path always spawns the same type
                // while EnemyChoose is between 1 and 3.
                if (EnemyChoose == 1) {
                    infectmobs(blockPos, SoulSkull.SOULSKULL.get());
                } else if (EnemyChoose == 2) {
                    infectmobs(blockPos, SoulSkull.SOULSKULL.get());
                } else if (EnemyChoose == 3) {
                    infectmobs(blockPos, SoulSkull.SOULSKULL.get());
                }
                EnemyChoose++;
                Limit++;
                tickCounter = 0;
            }
        }
        // Wraps EnemyChoose back to 1 whenever it passes 3, also once the cap is hit, so the other
        // paths never push it past 4.
        if (EnemyChoose > 3) {
            EnemyChoose = 1;
        }
        if (reset >= 2000) {
            reset = 0;
            Limit = 0;
        }
        // m_6210_ is called on every pass, after the counters are updated.
        this.m_6210_();
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Only the texture name is persisted. EnemyChoose, the counters and the cooldowns all
        // start again from their initial values after a reload.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A compound without "Texture" leaves the synced default "evoker" in place.
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // The result of super's m_6972_ is passed through m_20388_ with a factor of 1f.
        return super.m_6972_(pose).m_20388_(1f);
    }

    public static void init() {
        // Natural spawns need all four checks together: PhasesHandler.getphase3() true, a
        // difficulty other than PEACEFUL, and both Monster.m_219009_ and Mob.m_217057_ passing.
        // The placement itself is on ground, using the MOTION_BLOCKING_NO_LEAVES heightmap.
        SpawnPlacements.m_21754_(SoullessEvoker.SOULLESS_EVOKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> (PhasesHandler.getphase3()&& world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
        // Adds this type to the dungeon spawner mob list with weight 60.
        DungeonHooks.addDungeonMob(SoullessEvoker.SOULLESS_EVOKER.get(), 60);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // Four attributes are multiplied by PhasesHandler.evolutionStats when the builder is made,
        // and the other three stay fixed. With evolutionStats at 1.5, f_22276_ would be 120.0 and
        // f_22284_ would be 21.0.
        builder = builder.m_22268_(Attributes.f_22279_, 0.16 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22276_, 80.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 14.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, 4);
        builder = builder.m_22268_(Attributes.f_22277_, 60);
        builder = builder.m_22268_(Attributes.f_22278_, 3);
        builder = builder.m_22268_(Attributes.f_22285_, 0.2 * PhasesHandler.evolutionStats);
        return builder;
    }

    @NotNull
    @Override
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Either THE_PURIFIER or SOUL_CATALYST triggers the interaction. Any other item falls
        // through to super.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get())|| itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // Unless the player's m_150110_().f_35937_ flag is set, the stack loses 1 durability.
            // The callback passes the hand from m_7655_ to m_21190_.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (p) -> p.m_21190_(p.m_7655_()));
            }

            // When f_46443_ is false, m_21406_ is called with EntityType.f_20568_. When it is
            // true, only a particle is shown. Both branches return SUCCESS.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20568_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.0, 0.0);
            }

            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(pPlayer, pHand);
    }

    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            // A limb swing at or beyond ±0.15 counts as movement even when isMoving is false. For
            // example, -0.2 selects walk and 0.1 selects idle.
            if (event.isMoving() || !(event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f)) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulless_evoker.walk"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulless_evoker.idle"));
        }
        return PlayState.STOP;
    }

    private PlayState procedurePredicate(AnimationState event) {
        // A new one-shot animation starts only after the controller reports STOPPED. If the
        // controller still reports STOPPED right after setAnimation, the name is cleared and the
        // controller is reset, so the same animation does not restart.
        if (!(this.animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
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
        // The death counter f_20919_ increases once per call, and the removal block runs only when
        // it equals exactly 20, so it runs once.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            // When m_271686_ returns a Player and infectionPoints is at least 80, 40 points are
            // removed. For example, 95 becomes 55, while 79 stays unchanged.
            if (this.m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 80) {
                PhasesHandler.addInfectionPoints(-40, server);
            }
        }
    }

    public String getSyncedAnimation() {
        // These accessors use the synced ANIMATION key and do not touch animationprocedure, which
        // is the field the animation predicates read.
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The two controllers run side by side, each with a transition time of 4 ticks. The
        // movement controller stops while a procedure animation is set, and the procedure
        // controller stops while none is set.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
