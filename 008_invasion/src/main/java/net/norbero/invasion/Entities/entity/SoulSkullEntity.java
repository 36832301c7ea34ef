/*
 * Defines a hostile GeckoLib-animated monster with a flying move control that, on a repeating
 * countdown, applies debuffs to living entities around it, with radius and effects depending on
 * the PhasesHandler phase. Each tick decrements infectionCooldown; when it reaches zero,
 * infectNearbyMobs runs and the countdown restarts. The HARM_OF_THE_SOUL effect applied there is
 * also what the highest-priority target goal looks for, so affected entities are chased first. The
 * texture name lives in synced data and is saved under "Texture". Two animation controllers share
 * the animationprocedure string: "empty" lets the movement loop play, and any other value hands
 * playback to the procedure controller.
 */
package net.norbero.invasion.Entities.entity;

import java.util.EnumSet;
import java.util.List;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.init.SoulSkull;
import net.norbero.invasion.Entities.init.SoulerMite;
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
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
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
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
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

public class SoulSkullEntity extends Monster implements GeoEntity {
	
	/**
	 * Synced keys registered for this class; their defaults are set in m_8097_, and ANIMATION and
	 * TEXTURE are both string-valued.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);
	
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Sentinel-driven animation request read by both predicates; "empty" means no one-shot
     * animation is pending. It is separate from the synced ANIMATION value, which these predicates
     * never read.
     */
    public String animationprocedure = "empty";
    MinecraftServer server;
	
	/**
	 * Spawn-packet constructor; it ignores the packet and builds the entity from the registered
	 * SOULSKULL type.
	 */
	public SoulSkullEntity(PlayMessages.SpawnEntity packet, Level world) 
	{
		this(SoulSkull.SOULSKULL.get(), world);
	}

	public SoulSkullEntity(EntityType<SoulSkullEntity> type, Level world) 
	{
		super(type, world);
		f_21364_ = 3;
		m_21557_(false);
		// FlyingMoveControl with a maximum turn of 10 and hovering enabled; the chase goal below
		// steers through this controller.
		f_21342_ = new FlyingMoveControl(this, 10, true);
		// server is captured only when the level's f_46443_ flag is false, so it stays null on the
		// other side; the death handler passes it to PhasesHandler.addInfectionPoints.
		if (!this.m_9236_().f_46443_) {
			this.server = this.m_20194_();
		}
	}
	
	
    @Override
    protected void m_8097_() 
    {
        // The superclass must register its own keys first; each of this class's keys then gets its
        // starting value: SHOOT false, ANIMATION "undefined", TEXTURE "soulskull".
        super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "soulskull");
    }

    @Override
    public boolean m_6126_() {
        return true;
    }
    
    private int infectionCooldown = 0;
    
    /**
     * Counts down for 60 ticks between scans; a new entity has a cooldown of 0, so its first tick
     * scans immediately and then resets to 60.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            infectionCooldown = 60;
        }
    }
    
    /**
     * Creates a fresh entity of the given type in this level at the block's integer coordinates,
     * with health set to its maximum. If the type yields null, nothing is spawned.
     */
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> entityType) {
        Mob newMobEntity = entityType.m_20615_(this.m_9236_());

        if (newMobEntity != null) {
            newMobEntity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());

            newMobEntity.m_21153_(newMobEntity.m_21233_());

            this.m_9236_().m_7967_(newMobEntity);
        }
    }
    
    private void infectNearbyMobs() {
    	// Base radius 4. Phase 4 is checked before phase 3, so it wins when both flags are set,
    	// giving 6; phase 3 alone gives 5. For example, a radius of 5 queries a 10×10×10 box
    	// centred on this entity.
    	double infectionRadius = 4.0;
        if (PhasesHandler.getphase4()) {
        	infectionRadius = 6.0;
        } else if (PhasesHandler.getphase3()) {
        	infectionRadius = 5.0;
        }
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
            this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
            this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius
        ));

        for (LivingEntity nearbyMob : nearbyMobs) {
            // Players wearing the soul chestplate while under the illusion effect are spared
            if (nearbyMob instanceof ServerPlayer player){
            	boolean hasSoulArmour = player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.SOUL_ARMOUR_CHESTPLATE.get();
            	if(hasSoulArmour && player.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get())) {
            		continue;
            	}
            }
            // Entities tagged as infected are skipped entirely; all others get effects, with the
            // set depending on the phase.
            if (!TagsHandler.Entities.isInfectedEntity(nearbyMob)) {
            	if(PhasesHandler.getphase3() || PhasesHandler.getphase4()) {
            	    // In phase 3 or 4 amplifier 1 means level II. The 60-tick effects last as long
            	    // as one cooldown, so they are renewed on every scan while the victim stays in
            	    // range.
            	    nearbyMob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0));
            	    nearbyMob.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 1));
            	    nearbyMob.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 200, 1));
            	    nearbyMob.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 240, 1));
            	} else if(PhasesHandler.getphase2()) {
                	// In phase 2 only two effects are applied, both at level I: bleeding for 240
                	// ticks and HARM_OF_THE_SOUL for 120 ticks.
                	nearbyMob.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 240, 0));
                	nearbyMob.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
                }else {
                	// With no phase 2, 3 or 4 flag set, the same two effects are applied for 120
                	// ticks each at level I.
                	nearbyMob.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 0));
                	nearbyMob.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 120, 0));
                }

            }
        }
    }
    
    /**
     * Writes to synced data, so the new texture name reaches clients tracking this entity and is
     * persisted by m_7380_.
     */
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
	protected void m_8099_() {
		super.m_8099_();
		// Several goals share priority 1, so the scheduler arbitrates them by their flags rather
		// than by order.
		this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0f));
		this.f_21345_.m_25352_(1, new Goal() {
	         {
	            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	         }

	         // Starts only when there is a target and the move control's m_24995_ check is false,
	         // i.e. no movement order is already active.
	         public boolean m_8036_() {
	            if (SoulSkullEntity.this.m_5448_() != null && !SoulSkullEntity.this.m_21566_().m_24995_()) {
	               return true;
	            } else {
	               return false;
	            }
	         }

	         public boolean m_8045_() {
	           // Continues while m_24995_ stays true and the target exists and passes m_6084_; a
	           // dead or lost target ends the chase.
	           return SoulSkullEntity.this.m_21566_().m_24995_() && SoulSkullEntity.this.m_5448_() != null && SoulSkullEntity.this.m_5448_().m_6084_();
	         }

	         public void m_8056_() {
	            LivingEntity livingentity = SoulSkullEntity.this.m_5448_();
	            // Aims at the target's m_20299_(1.0F) point rather than its feet, at speed
	            // multiplier 1.0.
	            Vec3 vec3 = livingentity.m_20299_(1.0F);
	            SoulSkullEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, (double)1.0D);
	         }

	         public void m_8037_() {
	         	LivingEntity livingentity = SoulSkullEntity.this.m_5448_();
	            // If the two bounding boxes overlap, m_7327_ is called on the target. Otherwise
	            // the move target is refreshed only while the m_20280_ value is below 16.0, so a
	            // target beyond that keeps the old move target.
	            if (SoulSkullEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
	                SoulSkullEntity.this.m_7327_(livingentity);
	            } else {
	               double d0 = SoulSkullEntity.this.m_20280_(livingentity);
	               if (d0 < 16.0D) {
	                  Vec3 vec3 = livingentity.m_20299_(1.0F);
	                  SoulSkullEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, (double)1.0D);
	               }
	            }
	         }
	      });
		this.f_21345_.m_25352_(1,new DestroySoftBlockInFront(this, 1.2));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, true) {
			@Override
			protected double m_6639_(@NotNull LivingEntity entity) {
				// Reach is this entity's m_20205_ value squared plus the target's unsquared value;
				// e.g. 0.8 and 0.6 give 0.64 + 0.6 = 1.24.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// Highest-priority targeting picks any living entity carrying HARM_OF_THE_SOUL, the effect
		// infectNearbyMobs applies, so entities it has affected are hunted first.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, LivingEntity.class, true, livingEntity -> {
			return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get());
		}));
		// Players come next, then any living entity not tagged as infected. Together with the tag
		// check in infectNearbyMobs, infected entities are neither debuffed nor targeted by
		// priority 3.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, true,
				livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, ServerPlayer.class, (float) 40));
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
		// Extra drop added after the superclass drops: exactly one SOULLESS_ESSENCE on every call,
		// regardless of looting.
		this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), (int) (1)));
	}

	@Override
	public SoundEvent m_7975_(@NotNull DamageSource ds) {
		// Both sounds are looked up by resource location on each call; the returned value is
		// whatever the registry holds for that name.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
	}

	@Override
	public boolean m_20070_() {
		return super.m_20070_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
        // Four damage types are rejected with false before reaching the superclass, so those
        // sources deal no damage; every other source falls through to the normal handling.
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268450_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268493_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)){
            return false;
        }
        else {
            return super.m_6469_(source, amount);
        }
	}

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
	    super.m_7380_(compound);
	    // Only the texture name is added to the saved tag; SHOOT and ANIMATION are not written and
	    // restart from their defaults after loading.
	    compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
	    super.m_7378_(compound);
	    // The key check keeps the default "soulskull" for tags saved without a texture.
	    if (compound.m_128441_("Texture")) {
	        this.setTexture(compound.m_128461_("Texture"));
	    }
	}

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // A factor of 1 returns the superclass dimensions unchanged for every pose; changing it
        // would resize the entity in all poses.
        return super.m_6972_(pose).m_20388_(1f);
    }

	public static void init() {
		// Natural spawns need phase 3 to be active, a difficulty other than peaceful, and both
		// inherited placement checks; the conditions short-circuit in that order.
		SpawnPlacements.m_21754_(SoulSkull.SOULSKULL.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> (PhasesHandler.getphase3() && (world.m_46791_() != Difficulty.PEACEFUL) && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
		// Adds this type to Forge's dungeon spawner pool with weight 10.
		DungeonHooks.addDungeonMob(SoulSkull.SOULSKULL.get(), 10);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Four values are multiplied by PhasesHandler.evolutionStats as it stands when this
		// builder is created, so later changes to it do not affect attributes already built. For
		// example, with 1.5 the values 16.0, 18.0, 6.0 and 0.2 become 24.0, 27.0, 9.0 and 0.3.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22280_, 0.8);
		builder = builder.m_22268_(Attributes.f_22276_, 16.0 * PhasesHandler.evolutionStats);
		builder = builder.m_22268_(Attributes.f_22284_, 18.0 * PhasesHandler.evolutionStats);
		builder = builder.m_22268_(Attributes.f_22281_, 6.0 * PhasesHandler.evolutionStats);
		builder = builder.m_22268_(Attributes.f_22277_, 60.0);
		builder = builder.m_22268_(Attributes.f_22278_, 0.8);
		builder = builder.m_22268_(Attributes.f_22282_, 0.2 * PhasesHandler.evolutionStats);
		return builder;
	}
	
    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            // Walk loops when the m_20096_ flag is true and the entity is moving or its limb swing
            // is at least 0.15 in magnitude.
            if ((event.isMoving()||(event.getLimbSwingAmount()<=-0.15f||event.getLimbSwingAmount()>=0.15f))&&m_20096_()) {
               return event.setAndContinue(RawAnimation.begin().thenLoop("animation.souler_skull.walk"));
            }
            // Walk also loops whenever m_20096_ is false, so idle plays only when the flag is true
            // and there is no movement.
            if (!m_20096_()) {
            	return event.setAndContinue(RawAnimation.begin().thenLoop("animation.souler_skull.walk"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.souler_skull.idle"));
            
        }
        // Stopping while a procedure animation is pending leaves playback to the procedure
        // controller.
        return PlayState.STOP;
    }
    
    private PlayState procedurePredicate(AnimationState event) {
        // A new one-shot animation is started only once the controller has stopped. If the
        // controller is still stopped right after setAnimation, the request is cleared back to
        // "empty" and the controller is reset, which re-enables the movement loop.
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

	// On death: refunds infection points when killed by a player and leaves a souler mite behind
	@Override
    protected void m_6153_() {
        // Death countdown: nothing else happens until the counter reaches exactly 20, then the
        // entity is removed and the remaining steps run once.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
            this.m_21226_();
            assert this.f_20888_ != null;
            // Points are deducted only when m_271686_ is a Player and the pool holds at least 80.
            // For example, 100 drops to 60 and 79 stays unchanged, so this deduction never takes
            // the pool below 40.
            if (this.m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 80) {
                PhasesHandler.addInfectionPoints(-40, this.server);
            }
            BlockPos blockPos = this.m_20183_();
            // The mite is placed at this entity's block coordinates with health set to its
            // maximum.
            SoulerMiteEntity newSoulerMite = new SoulerMiteEntity(SoulerMite.SOULERMITE.get(), this.m_9236_());
            newSoulerMite.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            newSoulerMite.m_21153_(newSoulerMite.m_21233_());
            this.m_9236_().m_7967_(newSoulerMite);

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
        // Both controllers use a transition length of 4 and coordinate only through
        // animationprocedure: movement stops while a procedure is pending, and procedure stops
        // while the value is "empty".
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
