/*
 * A hostile GeckoLib-animated monster that flies toward its target, and every 80 server updates
 * gives an effect to untagged living things within 50 blocks and rips nearby blocks loose as
 * falling blocks pulled toward itself. Its target goals then hunt players and anything carrying
 * that same effect, so the effect decides what it attacks. Texture and animation strings live in
 * synced entity data, and the texture is also saved to NBT. Two animation controllers read the
 * plain animationprocedure field. Spawning needs PhasesHandler.getphase4(), and the death sequence
 * passes -200 to PhasesHandler.setPoints.
 */
package net.norbero.invasion.Entities.entity;

import java.util.EnumSet;
import java.util.List;

import net.norbero.invasion.Entities.init.BrokenCataclysm;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BrokenCataclysmEntity extends Monster implements GeoEntity {
    @SuppressWarnings("unused")
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(BrokenCataclysmEntity.class,
            EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BrokenCataclysmEntity.class,
            EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BrokenCataclysmEntity.class,
            EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    @SuppressWarnings("unused")
	private boolean swinging;
    @SuppressWarnings("unused")
	private boolean lastloop;
    @SuppressWarnings("unused")
	private long lastSwing;
    /**
     * Holds the name of a one-shot animation, or "empty" for none; both predicates branch on it,
     * and procedurePredicate sets it back to "empty" once the clip cannot start.
     */
    public String animationprocedure = "empty";

    public BrokenCataclysmEntity(PlayMessages.SpawnEntity packet, Level world) {
        // Builds the entity from the registered BROKEN_CATACLYSM type, so this constructor and the
        // type-based one set up the same state.
        this(BrokenCataclysm.BROKEN_CATACLYSM.get(), world);
    }

    public BrokenCataclysmEntity(EntityType<BrokenCataclysmEntity> type, Level world) {
        super(type, world);
        f_21364_ = 1000;
        m_21557_(false);
        // Swaps in a FlyingMoveControl (max turn 1, hovering on); the custom move goal in m_8099_
        // steers only through this control.
        this.f_21342_ = new FlyingMoveControl(this, 1, true);
        m_21530_();
    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    
    /**
     * Force-loads an 11 by 11 square of chunks (radius 5, so 121 chunks) centred on the entity's
     * chunk, with the entity as ticket owner. It must only run when m_9236_() returns a
     * ServerLevel, because the cast throws otherwise.
     */
    public void loadChunksAround() {
        int chunkRadius = 5;
        ChunkPos entityChunk = new ChunkPos(this.m_20183_());

        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                ChunkPos chunkPos = new ChunkPos(entityChunk.f_45578_ + dx, entityChunk.f_45579_ + dz);
                ForgeChunkManager.forceChunk(serverLevel, "invasion", this, chunkPos.f_45578_, chunkPos.f_45579_, true, true);
            }
        }
    }
    
    private int infectionCooldown = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Returns early when the level's m_5776_() is true, so the cooldown counts down and the
        // infection runs only on the other side.
        if (this.m_9236_().m_5776_())
            return;
        
        // With a cooldown of 80, infectNearbyMobs runs on one call and then waits through the next
        // 80 calls before it runs again.
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            infectionCooldown = 80;  // Set cooldown for 4 seconds (80 ticks) before the next execution
        }
    }

    /**
     * Creates a mob of the given type through m_20615_, puts it at the block's integer corner
     * coordinates and adds it to the level. Nothing is spawned when creation returns null.
     */
    private void infectmobs(BlockPos bp, EntityType<? extends Mob> entity) {
        Mob mobEntity = (Mob) entity.m_20615_(this.m_9236_());

        if (mobEntity != null) {
            mobEntity.m_6034_(bp.m_123341_(), bp.m_123342_(), bp.m_123343_());
            mobEntity.m_21153_(mobEntity.m_21233_()); // Set the desired health for the new mob
            this.m_9236_().m_7967_(mobEntity);
        }
    }

    private void infectNearbyMobs() {
        double infectionRadius = 50.0;

        // The search region is an axis-aligned box reaching 50 blocks each way on every axis, so
        // it is a 100-block cube rather than a sphere.
        List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
                this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));

        for (LivingEntity entity : entities) {
            if (TagsHandler.Entities.isInfectedEntity(entity)) {
            } else {
                // Duration 240 with amplifier 2; because this runs every 80 calls, an entity that
                // stays in range gets the effect again before it can expire.
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 240, 2));
            }
        }

        BlockPos center = this.m_20183_();

        int range = 5;
        // Walks all 11 × 11 × 11 = 1331 positions in the cube within 5 blocks of the entity's
        // block and skips those where m_60795_() is true.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-range, -range, -range), center.m_7918_(range, range, range))) {
            if (m_9236_().m_8055_(pos).m_60795_()) {
                continue;
            }

            // The vector points from the block to this entity and is normalised, then scaled to
            // length 2, so every thrown block moves toward the entity at the same speed whatever
            // its distance.
            Vec3 direction = new Vec3(this.m_20185_() - pos.m_123341_(), this.m_20186_() - pos.m_123342_(), this.m_20189_() - pos.m_123343_());
            direction = direction.m_82541_().m_82490_(2.0);  // Adjust the force value as needed

            // The falling block is built from the block state before m_7471_ clears the position,
            // so it still carries the original block.
            FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(m_9236_(), pos, m_9236_().m_8055_(pos));
            m_9236_().m_7471_(pos, false);

            fallingBlock.m_20256_(direction);
            m_9236_().m_7967_(fallingBlock);

            // Blocks that land close to the entity are discarded right after they spawn. A block 3
            // blocks to the side is under 5 away and is dropped, while a corner block at offset
            // (5,5,5), about 8.7 away, stays and flies inward.
            if (fallingBlock.m_20270_(this) < 5.0) {
                fallingBlock.m_146870_();
            }
        }
    }

    @Override
    protected void m_8097_() {
        // Registers the three synced values after super with their defaults: SHOOT false,
        // ANIMATION "undefined" and TEXTURE "cataclysm". getTexture and setTexture need TEXTURE to
        // exist first.
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "cataclysm");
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
    protected boolean m_8028_() {
        return false;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Flying movement goal
        this.f_21345_.m_25352_(1, new Goal() {
            {
                this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            }

            @Override
            public boolean m_8036_() {
                // Starts only when there is a target and the move control's m_24995_() is false.
                // It keeps going only while that flag is true and the target is present and passes
                // m_6084_().
                return BrokenCataclysmEntity.this.m_5448_() != null &&
                        !BrokenCataclysmEntity.this.m_21566_().m_24995_();
            }

            @Override
            public boolean m_8045_() {
                return BrokenCataclysmEntity.this.m_21566_().m_24995_() && 
                       BrokenCataclysmEntity.this.m_5448_() != null && 
                       BrokenCataclysmEntity.this.m_5448_().m_6084_();
            }

            @Override
            public void m_8056_() {
                LivingEntity target = BrokenCataclysmEntity.this.m_5448_();
                // Aims the move control at the target's m_20299_(1.0F) position at speed 1.0.
                Vec3 targetPos = target.m_20299_(1.0F);
                BrokenCataclysmEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1.0);
            }

            @Override
            public void m_8037_() {
                // Check collision with target and damage them
                LivingEntity target = BrokenCataclysmEntity.this.m_5448_();
                // When the two bounding boxes overlap, the attack is applied directly through
                // m_7327_. Otherwise the wanted position is renewed only while m_20280_ to the
                // target is below 16.
                if (BrokenCataclysmEntity.this.m_20191_().m_82381_(target.m_20191_())) {
                    BrokenCataclysmEntity.this.m_7327_(target);
                } else {
                    // Move towards target when close
                    double distanceToTarget = BrokenCataclysmEntity.this.m_20280_(target);
                    if (distanceToTarget < 16.0) {
                        Vec3 targetPos = target.m_20299_(1.0F);
                        BrokenCataclysmEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1.0);
                    }
                }
            }
        });

        // Target players
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));

        // Target entities with specific effect
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> {
            // Picks any living entity that has HARM_OF_THE_SOUL. infectNearbyMobs gives that
            // effect to every untagged entity in range, so those entities become targets after
            // players.
            return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get());
        }));

        // Melee attack goal
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, true) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // Reach is own width squared plus the target's width; a width of 2 against a
                // 0.6-wide target gives 4 + 0.6 = 4.6.
                return (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });

        // Retaliate against attackers and alert others
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_());

        // Look at player
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, 40.0F));

        // Random stroll
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));

        // Random look around
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        // Float in water
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // After the normal drops, one of each of the three items is always added.
        this.m_19983_(new ItemStack(ModBlocks.BROKEN_SOUL.get(), 1));
        this.m_19983_(new ItemStack(ModItems.THE_PURIFIER.get(), 1));
        this.m_19983_(new ItemStack(ModItems.SOUL_CATALYST.get(), 1));
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.break"));
    }
    
    @Override
    public void m_6075_() {
    	super.m_6075_();
    	
    	// Calls m_6210_ after super on every call of m_6075_.
    	this.m_6210_();
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The eight listed damage types are refused by returning false before super runs; every
        // other source goes through to super.m_6469_.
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
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Saves the synced texture under "Texture" so m_7378_ can restore it.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Reads "Texture" only when the key exists; without it the entity keeps the default
        // "cataclysm" from m_8097_.
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // Scales the inherited dimensions by 1.0, so size is unchanged.
        return super.m_6972_(pose).m_20388_(1.0F);
    }

    public static void init() {
        // Registers ground placement against MOTION_BLOCKING_NO_LEAVES. The predicate is
        // short-circuit, so the phase-4 flag is checked before difficulty, Monster.m_219009_ and
        // Mob.m_217057_.
        SpawnPlacements.m_21754_(BrokenCataclysm.BROKEN_CATACLYSM.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> (PhasesHandler.getphase4() && (world.m_46791_() != Difficulty.PEACEFUL)
                        && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob attributes and overrides nine of them; each m_22268_ returns
        // the builder that is passed on.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.18);
        builder = builder.m_22268_(Attributes.f_22280_, 2);
        builder = builder.m_22268_(Attributes.f_22276_, 1200);
        builder = builder.m_22268_(Attributes.f_22284_, 4);
        builder = builder.m_22268_(Attributes.f_22281_, 600);
        builder = builder.m_22268_(Attributes.f_22277_, 5000);
        builder = builder.m_22268_(Attributes.f_22278_, 20);
        builder = builder.m_22268_(Attributes.f_22282_, 100);
        builder = builder.m_22268_(Attributes.f_22283_, 7);
        return builder;
    }
    private PlayState movementPredicate(AnimationState event) {
        // When no one-shot animation is set, every branch ends in the same looping idle clip,
        // whether the entity is moving, still or airborne. When one is set, this controller stops
        // so the procedure controller plays alone.
        if (this.animationprocedure.equals("empty")) {
            if (((!event.isMoving()) && (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f))
                    || !(this.m_20096_())) {
                if (!(this.m_20096_())) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.broken_cataclysm.idle"));
                }
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.broken_cataclysm.idle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.broken_cataclysm.idle"));
        }
        return PlayState.STOP;
    }

    private PlayState procedurePredicate(AnimationState event) {
        // Starts the named clip only when the controller is STOPPED. If the controller is still
        // STOPPED right after setAnimation, the name could not start, so the field goes back to
        // "empty" and the controller is reset.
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
        // Counts death updates; the == 20 test fires exactly once, on the twentieth.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            // Removes the entity as KILLED and calls m_21226_. Only when the level's m_5776_() is
            // false does it pass -200 to PhasesHandler.setPoints, so the points change happens
            // once and on one side only.
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
            if (!this.m_9236_().m_5776_())
                PhasesHandler.setPoints(-200);
        }
    }
    
    public String getSyncedAnimation() {
        // Reads the synced ANIMATION string; the animation predicates use animationprocedure
        // instead of this value.
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a transition length of 4 and run side by side, with
        // animationprocedure deciding which one plays at a time.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
