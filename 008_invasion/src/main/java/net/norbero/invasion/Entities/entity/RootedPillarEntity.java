/*
 * A hostile animated monster that spreads an infection aura and summons soul minions. The per-tick
 * method runs infectNearbyMobs, which applies four effects to every living entity within 2.5
 * blocks that is not spared. The base-tick method spawns minions on a 360-tick timer, hurt spawns
 * one every sixth counted hit, and death spawns three. The timed spawns and the hit spawns both
 * read and advance EnemyChoose, so the two paths interleave through the same minion sequence. Only
 * Limit and the texture are saved, so the counters restart when the entity is loaded again.
 */
package net.norbero.invasion.Entities.entity;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Entities.init.Pillar;
import net.norbero.invasion.Entities.init.RootedPillar;
import net.norbero.invasion.Entities.init.SoulSkull;
import net.norbero.invasion.Entities.init.SoulerMite;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class RootedPillarEntity extends Monster implements GeoEntity {
	/**
	 * Synced data keys shared with the client. They are registered with their starting values in
	 * m_8097_, which must run before any getter or setter reads them.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(RootedPillarEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(RootedPillarEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(RootedPillarEntity.class, EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * A local animation name read by both animation controllers. "empty" means no one-shot
	 * animation is pending, so the movement controller plays walk or idle.
	 */
	public String animationprocedure = "empty";
	MinecraftServer server;

	public RootedPillarEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(RootedPillar.ROOTED_PILLAR.get(), world);
	}

	public RootedPillarEntity(EntityType<RootedPillarEntity> type, Level world) {
		super(type, world);
		f_21364_ = 3;
		m_21557_(false);
		// The server handle is captured only off the client. It is later passed to PhasesHandler
		// when a player kills this entity, so it stays null on the client side.
		if (!world.f_46443_) {
			this.server = this.m_20194_();
		}

	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		// The texture defaults to "pillar". m_7378_ overwrites it only when the saved tag holds a
		// Texture entry.
		this.f_19804_.m_135372_(TEXTURE, "pillar");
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

	private int tickCounter = 0;
	private int reset = 0;
	/**
	 * Counts down between aura pulses. A value of 0 makes the next tick pulse at once.
	 */
	private int infectionCooldown = 0;

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Apply the infection aura once every 20 ticks
		if (infectionCooldown > 0) {
			infectionCooldown--;
		} else {
			infectNearbyMobs();
			infectionCooldown = 20;
		}
	}

	@SuppressWarnings("all")
	private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
		Mob entity = newEntityType.m_20615_(this.m_9236_());
		if (entity != null) {
			entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
			entity.m_21153_(entity.m_21233_());
			this.m_9236_().m_7967_(entity);
		}
	}

	private void infectNearbyMobs() {
		double infectionRadius = 2.5;
		// The search box is a cube 5 blocks wide, centred on this entity's exact position rather
		// than on its block.
		List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius, this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));
		for (LivingEntity entity : nearbyMobs) {
			// Players wearing the soul chestplate and already infected entities are spared
			if (!(entity instanceof ServerPlayer && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.SOUL_ARMOUR_CHESTPLATE.get()) && !TagsHandler.Entities.isInfectedEntity(entity)) {
				// The bleeding effect lasts 40 ticks, which is longer than the 21-tick pulse
				// period. An entity that stays in range therefore keeps it without a gap. The
				// longer effects are refreshed on each pulse.
				entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 40, 2));
				entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 2));
				entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 340, 0));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 2));
			}
		}
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0));
		// Targeting priority: first any entity carrying HARM_OF_THE_SOUL, so victims of the aura
		// are chased first. Next come server players, then any entity that is not infected.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity) -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity) -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
			@Override
			protected double m_6639_(@NotNull LivingEntity entity) {
				// The squared attack reach is this mob's width squared plus the target's width.
				// For example, a width of 1.0 against a target 0.6 wide gives 1.0 + 0.6 = 1.6.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_());
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, 40));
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
		super.m_7472_(source, looting, recentlyHitIn);
		// These fixed drops are added on top of whatever the inherited loot logic drops. They
		// ignore the looting level.
		this.m_19983_(new ItemStack(Items.f_42262_, (int) (2)));
		this.m_19983_(new ItemStack(Items.f_42500_, 3));
		this.m_19983_(new ItemStack(Items.f_42049_, (int) (3)));
	}

	public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
		// requireNonNull throws if the registry has no sound under this name, instead of passing
		// null to the sound call.
		this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15f, 1);
	}

	public SoundEvent m_7975_(@NotNull DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
	}

	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
	}

	private int hits = 0;

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Eight damage types are rejected outright by returning false. They neither count toward
		// the hit counter nor reach the inherited damage handling.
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
		// Every sixth hit spawns an infected minion
		hits++;
		if (hits == 6) {
			this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.25, 0.25, 0.25);
			BlockPos blockPos = this.m_20183_();
			// EnemyChoose is shared with the timed spawns in m_6075_. Values 1 and 3 give a soul
			// skull, and 2 and 4 give a soul mite.
			if (EnemyChoose == 1) {
				infectmobs(blockPos, SoulSkull.SOULSKULL.get());
			} else if (EnemyChoose == 2) {
				infectmobs(blockPos, SoulerMite.SOULERMITE.get());
			} else if (EnemyChoose == 3) {
				infectmobs(blockPos, SoulSkull.SOULSKULL.get());
			} else if (EnemyChoose == 4) {
				infectmobs(blockPos, SoulerMite.SOULERMITE.get());
			}
			// Advancing here moves the timed spawn sequence too. m_6075_ wraps any value above 3
			// back to 1 on its next run.
			EnemyChoose++;
			hits = 0;
		}
		return super.m_6469_(source, amount);
	}

	/**
	 * The current step in the minion sequence, from 1 to 3 after each wrap. It is not saved, so it
	 * restarts at 1 after loading.
	 */
	private int EnemyChoose = 1;
	/**
	 * Counts timed spawn cycles. Because the check is <= 6, cycles run at Limit 0 through 6, which
	 * is seven cycles, after which timed spawning stops. It is saved so a reload does not restart
	 * the allowance.
	 */
	private int Limit = 0;

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.reset++;
		BlockPos blockPos = this.m_20183_();
		this.tickCounter++;
		// Periodically spawns minions, up to a limited number of times
		if (this.Limit <= 6) {
			if (this.tickCounter >= 360) {
				if (EnemyChoose == 1) {
					infectmobs(blockPos, SoulerMite.SOULERMITE.get());
				} else if (EnemyChoose == 2) {
					infectmobs(blockPos, SoulSkull.SOULSKULL.get());

				} else if (EnemyChoose == 3) {
					infectmobs(blockPos, SoulerMite.SOULERMITE.get());
				}
				this.EnemyChoose++;
				this.Limit++;
				this.tickCounter = 0;
			}
		}
		// The wrap back to 1 also happens once timed spawning has stopped.
		if (this.EnemyChoose > 3) {
			EnemyChoose = 1;
		}
		this.m_6210_();
	}

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		// Limit is saved so the cap on timed spawns survives a reload. tickCounter, hits and
		// EnemyChoose are not saved.
		compound.m_128405_("Limit", this.Limit);
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		// A tag with no Limit entry yields 0, which gives the entity its full seven timed cycles
		// again.
		this.Limit = compound.m_128451_("Limit");
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));

	}

	@Override
	@NotNull
	public EntityDimensions m_6972_(@NotNull Pose pose) {
		// A scale of 1 leaves the dimensions unchanged, so the pose size comes straight from the
		// superclass.
		return super.m_6972_(pose).m_20388_(1f);
	}

	public static void init() {
		SpawnPlacements.m_21754_(RootedPillar.ROOTED_PILLAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (PhasesHandler.getphase3() && (world.m_46791_() != Difficulty.PEACEFUL) && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
		// The entity is also registered as a dungeon spawner mob with weight 80.
		DungeonHooks.addDungeonMob(RootedPillar.ROOTED_PILLAR.get(), 80);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.11D);
		// Three attributes scale with PhasesHandler.evolutionStats, read at the moment the builder
		// is created. For example, a value of 2 gives 80, 10 and 28.
		builder = builder.m_22268_(Attributes.f_22276_, 40 * PhasesHandler.evolutionStats);
		builder = builder.m_22268_(Attributes.f_22284_, 5 * PhasesHandler.evolutionStats);
		builder = builder.m_22268_(Attributes.f_22281_, 14 * PhasesHandler.evolutionStats);
		builder = builder.m_22268_(Attributes.f_22277_, 60);
		builder = builder.m_22268_(Attributes.f_22278_, 0.6);
		builder = builder.m_22268_(Attributes.f_22282_, 3);

		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// The movement controller yields by returning STOP whenever a one-shot animation is
		// pending in animationprocedure. Otherwise a limb swing of at least 0.15 in either
		// direction counts as walking.
		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving() || event.getLimbSwingAmount() <= -0.15F || event.getLimbSwingAmount() >= 0.15F) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.rooted_pillar.walk"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.rooted_pillar.idle"));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		// A one-shot animation starts only once the procedure controller has stopped. If the
		// controller is still stopped right after the animation is set, animationprocedure goes
		// back to "empty" and the movement controller takes over again.
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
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

	protected void m_6153_() {
		// The death timer counts up each tick. The removal and the death spawns happen once, on
		// the 20th tick.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			BlockPos blockPos = this.m_20183_();
			this.m_9236_().m_7106_(ParticleTypes.f_123813_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0.0, 0.0, 0.0);
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
			// A player kill takes away 40 infection points, but only while the total is at least
			// 80. For example, 95 drops to 55, but 70 is left alone, so one kill cannot push a
			// total of 80 or more below 40.
			if (this.m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 80) {
				PhasesHandler.addInfectionPoints(-40, this.server);
			}
			// Releases its minions on death
			infectmobs(blockPos, SoulerMite.SOULERMITE.get());
			infectmobs(blockPos, SoulSkull.SOULSKULL.get());
			infectmobs(blockPos, Pillar.PILLAR.get());
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// This only changes the synced ANIMATION value. The animation controllers read
		// animationprocedure, not this value.
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4-tick transition and share animationprocedure as their hand-off
		// flag, which keeps the looping movement animation and the one-shot animation from running
		// at once.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

}
