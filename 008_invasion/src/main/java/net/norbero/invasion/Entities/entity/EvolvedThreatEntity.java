/*
 * Defines a hostile GeckoLib-animated monster that, on fixed countdowns, burrows, applies harmful
 * effects to nearby untagged living entities and spawns other mod mobs at its feet. Spawns come
 * from two paths that share the EnemyChoose index: a 450-call timer and every seventh counted hit.
 * The HARM_OF_THE_SOUL effect applied by the infection pulse is what the second targeting goal
 * looks for, so entities it infects become targets. One animation controller loops an idle
 * animation while animationprocedure is "empty" and the other plays any other name once. On death
 * it can remove 800 global infection points and it places a block beneath itself.
 */
package net.norbero.invasion.Entities.entity;

import java.util.List;

import net.norbero.invasion.Entities.init.Abomination;
import net.norbero.invasion.Entities.init.EvolvedThreat;
import net.norbero.invasion.Entities.init.SoulCatcher;
import net.norbero.invasion.Entities.init.SoulSkull;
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
	 * Synced entries shared with clients; all three get their starting values in the
	 * data-definition override below.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of a one-shot animation to play, or "empty" when only the idle loop should run;
	 * procedurePredicate resets it to "empty" after playing.
	 */
	public String animationprocedure = "empty";

	public EvolvedThreatEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EvolvedThreat.EVOLVED_THREAT.get(), world);
	}

	public EvolvedThreatEntity(EntityType<EvolvedThreatEntity> type, Level world) {
		super(type, world);
		f_21364_ = 20;
		m_21557_(false);
		m_21530_();
	}

	public boolean m_6126_() {
		return true;
	}

	private int infectionCooldown = 160;
	/**
	 * These three read the synced entries once, when the object is built, and later code counts
	 * down only these plain fields, so the synced BORROWED, BORROWTIME and BORROWCOOLDOWN values
	 * stay at their defaults of false, 100 and 600.
	 */
	public boolean burrow = this.f_19804_.m_135370_(BORROWED);
	private int burrowTime = this.f_19804_.m_135370_(BORROWTIME);
	private int burrowCooldown = this.f_19804_.m_135370_(BORROWCOOLDOWN);

	private static final EntityDataAccessor<Boolean> BORROWED = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> BORROWTIME = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> BORROWCOOLDOWN = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Window for the random discard in the tick override; loading from a save sets it to 0, so
	 * reloaded entities skip that check.
	 */
	private int deSpawn = 40;
	/**
	 * Random value from 0 to 30; a roll of exactly 30 triggers the discard.
	 */
	int random1 = (int) (Math.random() * 31);


	@Override
	public void m_8119_() {
		super.m_8119_();
		// during the first ticks, each tick has a random chance to discard this entity
		if(deSpawn > 0){
			deSpawn--;
			// Each call has a 1-in-31 chance, so over the 40-call window roughly 1 - (30/31)^40,
			// about 73%, of new entities are discarded; removal happens only when the level's
			// f_46443_ flag is false.
			if(random1 == 30){
				if(!this.m_9236_().f_46443_) {
					this.m_142687_(Entity.RemovalReason.DISCARDED);
				}
			} else {
				random1 = (int) (Math.random() * 31);
			}
        }
        // Burrow cycle: after the 600 count runs out, burrowStart runs and the count restarts, so
        // a burrow begins every 601 calls.
        if (burrowCooldown > 0) {
			burrowCooldown--;
		} else {
            burrowStart();
            burrowCooldown = 600;
        }
		// While burrowed, 100 more calls pass before burrowStop; burrowTime is reset to 100 only
		// here, which keeps every later burrow the same length.
		if (burrow) {
			if (burrowTime > 0) {
				burrowTime--;
			} else {
				burrowStop();
				burrowTime = 100;
			}
		}

		// The infection pulse fires once every 161 calls.
		if (infectionCooldown > 0) {
			infectionCooldown--;
		} else {
			infectNearbyMobs();
			infectionCooldown = 160;
		}
	}
	/**
	 * Sets both m_6842_ and m_6858_ flags to true; burrowStop clears the same two flags, so the
	 * two methods must stay paired.
	 */
	private void burrowStart() {
		this.m_6842_(true);
		this.m_6858_(true);
		this.m_21184_();
		this.m_21184_();
		this.m_21184_();
		this.m_21184_();
		burrow = true;
	}

    private void burrowStop() {
		this.m_6842_(false);
		this.m_6858_(false);
		burrow = false;
	}

    /**
     * Creates a fresh mob of the given type, places it at the integer corner coordinates of
     * blockPos (not the block centre), sets its health to its maximum and adds it to the level; if
     * creation returns null nothing is spawned.
     */
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        Mob entity = newEntityType.m_20615_(m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            m_9236_().m_7967_(entity);
        }
    }

    /**
     * Scans a cube 7 blocks wide centred on this entity and gives each living entity not tagged as
     * infected five effects: durations 300, 80, 80, 420 and 320 ticks, with amplifiers 2, 0, 2, 3
     * and 2.
     */
    private void infectNearbyMobs() {
		double infectionRadius = 3.5;

		List<LivingEntity> nearbyMobs = m_9236_().m_45976_(LivingEntity.class, new AABB(
				m_20185_() - infectionRadius, m_20186_() - infectionRadius, m_20189_() - infectionRadius,
				m_20185_() + infectionRadius, m_20186_() + infectionRadius, m_20189_() + infectionRadius
		));

		for (LivingEntity entity : nearbyMobs) {
			if (!TagsHandler.Entities.isInfectedEntity(entity)) {
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 2));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0));
				entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 2));
				entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 3));
				entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 2));
			}
		}
	}

	/**
	 * Registers every synced entry with its default; the accessor statics must be registered here
	 * before any get or set on them.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(BORROWED, false);
		this.f_19804_.m_135372_(BORROWCOOLDOWN, 600);
		this.f_19804_.m_135372_(BORROWTIME, 100);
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

	@NotNull
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	protected boolean m_8028_() {
		return false;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Server players come first; priority 2 picks any living entity carrying HARM_OF_THE_SOUL,
		// which is the effect infectNearbyMobs applies.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity ->
				livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())
		));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
			// Reach value is own width squared plus the target's width; for example a width of 2.0
			// and a target width of 0.6 gives 4.0 + 0.6 = 4.6.
			@Override
			protected double m_6639_(@NotNull LivingEntity entity) {
				return (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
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

	/**
	 * Besides the normal loot, each death always drops one broken soul block item, one purifier
	 * and one soul catalyst.
	 */
	@Override
	protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		this.m_19983_(new ItemStack(ModBlocks.BROKEN_SOUL.get(), (int) 1));
		this.m_19983_(new ItemStack(ModItems.THE_PURIFIER.get(), (int) 1));
		this.m_19983_(new ItemStack(ModItems.SOUL_CATALYST.get(), (int) 1));
	}

	public SoundEvent m_7975_(@NotNull DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.break"));
	}

	private int tickCounter = 0;
	private int EnemyChoose = 1;

	/**
	 * Every 450 calls spawns a mob at this entity's block position, cycling Abomination,
	 * SoulSkull, SoullessPig, Abomination by EnemyChoose; the hit path in the damage override
	 * advances the same index.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		tickCounter++;
		if (tickCounter >= 450) {
			BlockPos blockPos = m_20183_();
			if(EnemyChoose == 1){
				infectmobs(blockPos, Abomination.ABOMINATION.get());
			} else if (EnemyChoose == 2) {
				infectmobs(blockPos, SoulSkull.SOULSKULL.get());
			} else if (EnemyChoose == 3) {
				infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
			} else if (EnemyChoose == 4) {
				infectmobs(blockPos, Abomination.ABOMINATION.get());
			}
			EnemyChoose++;
			tickCounter = 0;
			// The damage override increments EnemyChoose without wrapping; only this check brings
			// it back to 1, and a value above 4 spawns nothing on that round.
			if(EnemyChoose > 4){
				EnemyChoose = 1;
			}
		}
		this.m_6210_();
	}

	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
	}

	private int hits = 0;

	/**
	 * Damage of any of these eight types is refused with false before the hit counter runs, so it
	 * neither hurts the entity nor counts toward the seventh-hit spawn.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if(source.m_276093_(DamageTypes.f_268631_)) {
			return false;
		}
		if(source.m_276093_(DamageTypes.f_268534_)) {
			return false;
		}
		if(source.m_276093_(DamageTypes.f_268565_)) {
			return false;
		}
		if(source.m_276093_(DamageTypes.f_268671_)) {
			return false;
		}
		if(source.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}
		if(source.m_276093_(DamageTypes.f_268450_)) {
			return false;
		}
		if(source.m_276093_(DamageTypes.f_268493_)) {
			return false;
		}
		if(source.m_276093_(DamageTypes.f_268641_)) {
			return false;
		}
		hits++;
		// On the seventh counted hit it calls m_5634_ with 8, shows particles one block above its
		// feet, and spawns from a second table (Abomination, SoulCatcher, Abomination,
		// Abomination), then clears the count.
		if(hits == 7){
			m_5634_(8);
			this.m_9236_().m_7106_(ParticleTypes.f_235902_, this.m_20185_(), this.m_20186_() +1, this.m_20189_(), 0.25, 0.25, 0.25);
			BlockPos blockPos = m_20183_();
			if(EnemyChoose == 1){
				infectmobs(blockPos, Abomination.ABOMINATION.get());
			} else if (EnemyChoose == 2) {
				infectmobs(blockPos, SoulCatcher.SOUL_CATCHER.get());
			} else if (EnemyChoose == 3) {
				infectmobs(blockPos, Abomination.ABOMINATION.get());
			} else if (EnemyChoose == 4) {
				infectmobs(blockPos, Abomination.ABOMINATION.get());
			}
			EnemyChoose++;
			hits = 0;
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	/**
	 * Loading zeroes deSpawn, so an entity restored from a save can never hit the random discard;
	 * a missing Texture key leaves the default "evolved2".
	 */
	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		deSpawn = 0;
		if (compound.m_128441_("Texture")) {
			this.setTexture(compound.m_128461_("Texture"));
		}
	}

	@Override
	public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
		// Scaling by 1 returns the same size as the parent's dimensions.
		return super.m_6972_(pose).m_20388_((float) 1);
	}

	/**
	 * Natural spawns need phase 4 active, a difficulty other than peaceful, and both the monster
	 * and the general mob spawn rules to pass.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(EvolvedThreat.EVOLVED_THREAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> PhasesHandler.getphase4() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.14);
		builder = builder.m_22268_(Attributes.f_22276_, 120);
		builder = builder.m_22268_(Attributes.f_22284_, 18);
		builder = builder.m_22268_(Attributes.f_22281_, 40);
		builder = builder.m_22268_(Attributes.f_22277_, 60);
		builder = builder.m_22268_(Attributes.f_22278_, 8);
		builder = builder.m_22268_(Attributes.f_22282_, 3);
		builder = builder.m_22268_(Attributes.f_22285_, 0.6);
		builder = builder.m_22268_(Attributes.f_22287_, 5);
		builder = builder.m_22268_(Attributes.f_22283_, 7);
		return builder;
	}

	/**
	 * While no procedure animation is set, the idle animation loops whether or not the entity is
	 * moving; any other name stops this controller so the procedure controller can play it.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.evolved_threat2.idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.evolved_threat2.idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Starts the named animation once when the controller is stopped; if it is still stopped right
	 * after, the name is reset to "empty" and the controller is reset so the idle loop can resume.
	 */
	private PlayState procedurePredicate(AnimationState event) {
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

	@Override
	protected void m_6153_() {
		// The counter rises once per call; the removal and side effects below run only on the 20th
		// call, so they happen once.
		this.f_20919_++;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
			// Points are subtracted only when at least 800 remain, so this call never pushes the
			// pool below zero; the entity checked is whatever m_271686_ returns.
			if (this.m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 800) {
				PhasesHandler.addInfectionPoints(-800, this.m_20194_());
			}
			// Targets the block directly below the entity's position; the block is placed only
			// when the level's f_46443_ flag is false, with update flag 3.
			BlockPos blockPos = this.m_20183_().m_7495_();
			if (!this.m_9236_().f_46443_) {
				this.m_9236_().m_7731_(blockPos, ModBlocks.BROKEN_SOUL.get().m_49966_(), 3);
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
		// Both controllers use a transition length of 4; the movement controller and the procedure
		// controller switch off each other through animationprocedure.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
