/*
 * A hostile monster animated with GeckoLib that spreads the mod's infection around itself. m_8119_
 * may discard a freshly spawned instance at random, and at regular intervals it applies five
 * effects to nearby living entities that lack the infected tag. m_6075_ spawns infected mobs in
 * rotation on a timer and places a broken soul block once. The damage handler ignores eight damage
 * types, and on every sixth counted hit it heals and spawns a mob, sharing the rotation counter
 * with m_6075_.
 */
package net.norbero.invasion.Entities.entity;

import java.util.List;

import net.norbero.invasion.Entities.init.EvolvedThreat;
import net.norbero.invasion.Entities.init.Monstrosity;
import net.norbero.invasion.Entities.init.SoulCatcher;
import net.norbero.invasion.Entities.init.SoulSkull;
import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.Entities.init.SoullessPig;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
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

public class EvolvedThreatEntity extends Monster implements GeoEntity {
	/**
	 * Synced data keys; each one gets its default in m_8097_, which must happen before get or set
	 * is used on it.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(EvolvedThreatEntity.class
			, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(EvolvedThreatEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(EvolvedThreatEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of a one-shot animation for the procedure controller; "empty" means none is queued and
	 * lets the movement controller loop idle.
	 */
	public String animationprocedure = "empty";
	/**
	 * Set only on the server side and left null on clients; m_6153_ passes it to PhasesHandler.
	 */
	MinecraftServer server;



	/**
	 * Client-side constructor taking a Forge spawn message; it looks up the registered type
	 * itself.
	 */
	public EvolvedThreatEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EvolvedThreat.EVOLVED_THREAT.get(), world);
	}

	public EvolvedThreatEntity(EntityType<EvolvedThreatEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 20;
		this.m_21557_(false);
		m_21530_();
		if (!m_9236_().f_46443_) {
			this.server = this.m_20194_();
		}
	}

	private int infectionCooldown = 0;
	/**
	 * deSpawn counts down the 40-tick window in which m_8119_ may discard the entity. random1
	 * starts in 0..20, so the first check can never hit 30 and only rerolls.
	 */
	private int deSpawn= 40;
	int random1 = (int) (Math.random() * 21);

	@Override
	public void m_8119_() {
		super.m_8119_();

		// During the first ticks, the entity may be discarded at random
		if(deSpawn > 0){
			deSpawn--;
			// From the second tick on, each roll in 0..30 has a 1 in 31 chance of being 30. Over
			// the 39 checked ticks about 28% of instances survive ((30/31) to the 39th), and the
			// rest are discarded on the server.
			if(random1 == 30){
				if (!this.m_9236_().f_46443_){
				m_142687_(Entity.RemovalReason.DISCARDED);}
			}
			else {
				random1 = (int) (Math.random() * 31);
			}
		}



		// The pulse fires on the first tick and then every 41 ticks: the cooldown is set to 40 and
		// must count down to zero before the next pulse.
		if (infectionCooldown > 0) {
			infectionCooldown--;
		} else {
			infectNearbyMobs();
			infectionCooldown = 40;
		}
	}
	/**
	 * Creates a mob at the block's integer corner coordinates with full health and adds it to the
	 * level; if the type yields no entity, nothing happens.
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
		// The box reaches 3.5 blocks each way from the entity's position, giving a 7-block cube
		// centred on its feet rather than a sphere.
		double infectionRadius = 3.5;
		List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
				this.m_20185_() - infectionRadius,
				this.m_20186_() - infectionRadius,
				this.m_20189_() - infectionRadius,
				this.m_20185_() + infectionRadius,
				this.m_20186_() + infectionRadius,
				this.m_20189_() + infectionRadius
		));

		for (LivingEntity entity : nearbyMobs) {
			// Tagged infected entities are skipped. Durations are in ticks (300 is 15 seconds),
			// and amplifier 2 means level III.
			if (!TagsHandler.Entities.isInfectedEntity(entity)) {
				//Can infect with stuff from here
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 2));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0));
				entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 2));
				entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 3));
				entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 2));
			}
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// A "Texture" tag found on load replaces the texture default in m_7378_.
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "evolved2");
	}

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
	protected boolean m_8028_() {
		return false;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Players are the first choice of target. The second goal accepts any living entity
		// carrying HARM_OF_THE_SOUL, as applied by infectNearbyMobs.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, false));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, LivingEntity.class, false, livingEntity -> {
			return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get());
		}));

		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
			@Override
			protected double m_6639_(@NotNull LivingEntity target) {
				// The result is a squared reach: this entity's width squared plus the target's
				// width. For a 2-wide attacker and a 0.6-wide target that is 4.6, a reach of about
				// 2.14 blocks.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + target.m_20205_();
			}
		});
		this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_(new Class[0]));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, 40f));
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(10, new FloatGoal(this));

	}

	@Override
	@NotNull
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	protected void m_7472_(@NotNull DamageSource ds, int i, boolean recentlyHit) {
		super.m_7472_(ds, i, recentlyHit);
		// These drops come on top of the loot dropped by super.
		this.m_19983_(new ItemStack(ModBlocks.BROKEN_SOUL.get(), 1));
		this.m_19983_(new ItemStack(ModItems.THE_PURIFIER.get(), 1));
		this.m_19983_(new ItemStack(ModItems.SOUL_CATALYST.get(), 1));
	}



	@Override
	public SoundEvent m_7975_(@NotNull DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.break"));
	}
	/**
	 * Counters read by m_6075_; EnemyChoose is also advanced by m_6469_. None of them is saved, so
	 * after a reload they restart at these values.
	 */
	private int specialblock = 0;
	private int tickCounter = 0;
	private int EnemyChoose = 1;
	private int Limit = 0;
	@Override
	public void m_6075_() {
		super.m_6075_();
		specialblock++;
		tickCounter++;

		// Every 475 ticks (about 23.75 seconds) one mob spawns at the entity's block: 1 mite, 2
		// skull, 3 pig, 4 catcher.
		if (tickCounter >= 475) {
			BlockPos blockPos = this.m_20183_();
			if (EnemyChoose == 1) {
				this.infectmobs(blockPos, SoulerMite.SOULERMITE.get());
			} else if (EnemyChoose == 2) {
				this.infectmobs(blockPos, SoulSkull.SOULSKULL.get());
			} else if (EnemyChoose == 3){
				this.infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
			} else if (EnemyChoose == 4) {
				this.infectmobs(blockPos, SoulCatcher.SOUL_CATCHER.get());
			}
			EnemyChoose++;
			tickCounter = 0;
			// m_6469_ advances EnemyChoose without wrapping, so it may arrive here above 4. In
			// that case no branch matches, nothing spawns this round, and the counter is reset to
			// 1.
			if (EnemyChoose > 4) {
				EnemyChoose = 1;
			}
		}

		// Limit makes the placement happen once per loaded instance, 1000 ticks after spawn or
		// load. The block at the entity's position is replaced with flags 3, and only the server
		// writes it.
		if (Limit == 0 && specialblock >= 1000) {
			specialblock = 0;
			BlockPos blockPos = this.m_20183_();
			if (!m_9236_().f_46443_) {
				m_9236_().m_7731_(blockPos, ModBlocks.BROKEN_SOUL.get().m_49966_(), 3);
			}
			Limit++;
		}
		m_6210_();
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
	}

	private int hits = 0;
	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount) {
		// Any of the eight listed damage types is refused outright: the entity takes no damage and
		// the hit does not count toward the six-hit counter.
		if (pSource.m_276093_(DamageTypes.f_268631_)) {
			return false;
		} else if (pSource.m_276093_(DamageTypes.f_268534_)) {
			return false;
		}else if (pSource.m_276093_(DamageTypes.f_268565_)) {
			return false;
		}else if (pSource.m_276093_(DamageTypes.f_268671_)) {
			return false;
		}else if (pSource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}else if (pSource.m_276093_(DamageTypes.f_268450_)) {
			return false;
		}else if (pSource.m_276093_(DamageTypes.f_268493_)) {
			return false;
		}else if (pSource.m_276093_(DamageTypes.f_268641_)) {
			return false;
		}

		// Hits are counted before super decides, so a hit that super then rejects still counts.
		hits++;
		// On the sixth counted hit the entity heals 8, then spawns from a rotation that differs
		// from the one in m_6075_ (1 skull, 2 catcher, 3 monstrosity, 4 pig). Values above 4 spawn
		// nothing.
		if (hits == 6) {
			this.m_5634_(8.0F);
			this.m_9236_().m_7106_(ParticleTypes.f_235902_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 0.25D, 0.25D, 0.25D);
			BlockPos blockPos = this.m_20183_();
			if (EnemyChoose == 1) {
				this.infectmobs(blockPos, SoulSkull.SOULSKULL.get());
			} else if (EnemyChoose == 2) {
				this.infectmobs(blockPos, SoulCatcher.SOUL_CATCHER.get());
			} else if (EnemyChoose == 3) {
				this.infectmobs(blockPos, Monstrosity.MONSTROSITY.get());
			} else if (EnemyChoose == 4) {
				this.infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
			}
			EnemyChoose++;
			hits = 0;
		}
		return super.m_6469_(pSource, pAmount);
	}

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		// A reloaded entity is past its spawn window, so it is never randomly discarded; a missing
		// "Texture" key leaves the default in place.
		deSpawn = 0;
		if (compound.m_128441_("Texture")) {
			this.setTexture(compound.m_128461_("Texture"));
		}
	}

	@Override
	@NotNull
	public EntityDimensions m_6972_(@NotNull Pose pose) {
		return super.m_6972_(pose).m_20388_(1.0f);
	}

	public static void init() {
		// Calls get() on the registered type, so this must run after registration. Natural spawns
		// need phase 4, a difficulty other than peaceful, the monster light check and the general
		// mob spawn rules.
		SpawnPlacements.m_21754_(EvolvedThreat.EVOLVED_THREAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES
                , (entityType, world, reason, pos, random) -> (PhasesHandler.getphase4() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random)
                        && Mob.m_217057_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.01D);
		builder = builder.m_22268_(Attributes.f_22276_, 80);
		builder = builder.m_22268_(Attributes.f_22284_, 18);
		builder = builder.m_22268_(Attributes.f_22281_, 40);
		builder = builder.m_22268_(Attributes.f_22277_, 30);
		builder = builder.m_22268_(Attributes.f_22278_, 8);
		builder = builder.m_22268_(Attributes.f_22282_, 5);
		builder = builder.m_22268_(Attributes.f_22285_, 0.8);
		builder = builder.m_22268_(Attributes.f_22287_, 5);
		builder = builder.m_22268_(Attributes.f_22283_, 7);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// With no procedure animation queued, idle loops whether or not the entity is moving;
		// while one is queued, this controller stops.
		if (this.animationprocedure.equals("empty")) {
			if (!(event.isMoving()) && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.evolved_threat2.idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.evolved_threat2.idle"));
		}
		return PlayState.STOP;
	}


	private PlayState procedurePredicate(software.bernie.geckolib.core.animation.AnimationState event) {
		// A queued animation starts only once this controller has stopped, and it plays once. If
		// the controller still reads stopped right after the animation is set, the name is cleared
		// back to "empty" and the controller is reset.
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == software.bernie.geckolib.core.animation.AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (event.getController().getAnimationState() == software.bernie.geckolib.core.animation.AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	protected void m_6153_() {
		++this.f_20919_;
		// At 20 death ticks the body is removed. A kill credited to a player lowers infection
		// points by 300, but only when they are at least 600: 750 becomes 450, while 599 stays
		// unchanged.
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
			if(this.m_271686_() instanceof Player&&PhasesHandler.infectionPoints>=600) {
				PhasesHandler.addInfectionPoints(-300,server);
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
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

}
