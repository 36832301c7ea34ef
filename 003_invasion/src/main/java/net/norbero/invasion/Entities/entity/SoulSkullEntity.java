/*
 * Defines a hostile flying monster, animated through GeckoLib, that chases targets, drops an
 * essence item and lowers the global infection score when a player kills it. Three synced values
 * (shoot flag, animation name, texture name) are given defaults in m_8097_ before anything reads
 * them, and the texture value is also written to and read from saved NBT. m_8099_ builds the
 * movement and targeting goals, including an inline goal that flies at the target's eyes and
 * attacks on box overlap. Spawning depends on init() having registered the placement rule, and the
 * attribute builder scales four values by PhasesHandler.evolutionStats.
 */
package net.norbero.invasion.Entities.entity;

import java.util.EnumSet;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.AI.InfectAMelee;
import net.norbero.invasion.Entities.init.SoulSkull;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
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
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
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
     * Synced keys are registered against this class; only TEXTURE is read back or saved in this
     * class, while ANIMATION has a getter and setter.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Name of a one-shot animation for the "procedure" controller; the literal "empty" means none
     * is queued, and procedurePredicate writes "empty" back once playback cannot start.
     */
    public String animationprocedure = "empty";
    MinecraftServer server;

    public SoulSkullEntity(PlayMessages.SpawnEntity packet, Level world) {
        // Used when the entity is spawned from a network packet; the packet's contents are ignored
        // and the registered type is used instead.
        this(SoulSkull.SOULSKULL.get(), world);
    }

    public SoulSkullEntity(EntityType<SoulSkullEntity> type, Level world) {
        super(type, world);
        f_21364_ = 3;
        m_21557_(false);
        f_21342_ = new FlyingMoveControl(this, 10, true);
        // The server reference is stored only on the logical server, so on the client the field
        // keeps its default null; m_6153_ passes it to PhasesHandler.addInfectionPoints.
        if (!m_9236_().f_46443_) {
            server = this.m_20194_();
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every synced key must get a default here, before the first get or set, or later access
        // to it fails.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "soulskull");
    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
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
    protected void m_8099_() {
        super.m_8099_();
        // Goals of equal priority 1 compete through their flags; the inline goal below claims MOVE
        // so it cannot run at the same time as another MOVE goal.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1, 0.0F));
        // Flies straight at the target's eyes and hits it on contact
        this.f_21345_.m_25352_(1, new Goal() {
            {
                this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            }

            public boolean m_8036_() {
                // Starts only when a target exists and m_24995_ on the move control returns false.
                if (SoulSkullEntity.this.m_5448_() != null && !SoulSkullEntity.this.m_21566_().m_24995_()) {
                    return true;
                }
                return false;
            }

            public boolean m_8045_() {
                // Keeps running while m_24995_ returns true and the target is present and passes
                // m_6084_; if either check fails the goal ends.
                return SoulSkullEntity.this.m_21566_().m_24995_() && SoulSkullEntity.this.m_5448_() != null && SoulSkullEntity.this.m_5448_().m_6084_();
            }

            @Override
            public void m_8056_() {
                LivingEntity target = SoulSkullEntity.this.m_5448_();
                Vec3 targetPos = target.m_20299_(1);
                // Aims at the target's eye position at speed factor 1, so the skull heads for the
                // head height rather than the feet.
                SoulSkullEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1);
            }

            @Override
            public void m_8037_() {
                LivingEntity target = SoulSkullEntity.this.m_5448_();
                // Attacks only when the two bounding boxes intersect, so this goal hits on contact
                // rather than at a reach distance.
                if (SoulSkullEntity.this.m_20191_().m_82381_(target.m_20191_()))
                    SoulSkullEntity.this.m_7327_(target);
                else {
                    double dist = SoulSkullEntity.this.m_20280_(target);
                    // Re-aims at the eyes only while the m_20280_ value is under 16; beyond that
                    // the move target set earlier is kept.
                    if (dist < 16) {
                        Vec3 targetPos = target.m_20299_(1);
                        SoulSkullEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1);
                    }
                }
            }
        });
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this, 1.2));
        this.f_21345_.m_25352_(2, new InfectAMelee(this, 1.4, true) {
        });

        // Target priorities: 1 picks any living entity carrying HARM_OF_THE_SOUL, 2 server
        // players, 3 any entity not tagged infected, 4 retaliates against whoever hurt it, also
        // bringing in other Mob instances.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, (livingEntity) -> {
            return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get());
        }));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, (livingEntity) -> {
            return !TagsHandler.Entities.isInfectedEntity(livingEntity);
        }));
        this.f_21346_.m_25352_(4, new HurtByTargetGoal(this).m_26044_(Mob.class));

        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // One SOULLESS_ESSENCE is added after the parent drops, whatever the looting level.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), (int) (1)));
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        // The sound is looked up in the Forge registry by id on each call; the result can be null
        // if that id is not registered.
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
        // Four damage types are cancelled by returning false before the parent is consulted; any
        // other source goes through normal damage handling.
        if (source.m_276093_(DamageTypes.f_268671_)) {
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
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Persists the synced texture name so a reloaded entity keeps a texture changed through
        // setTexture.
        compound.m_128359_("Texture", this.getTexture());
    }


    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // If the key is missing, the texture stays at the "soulskull" default set in m_8097_.
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose p_33597_) {
        // A factor of 1f returns the parent's dimensions unchanged.
        return super.m_6972_(p_33597_).m_20388_(1f);
    }

    public static void init() {
        // Natural spawns need phase 3 active, a non-peaceful difficulty, and both vanilla monster
        // and mob spawn checks; all four must pass.
        SpawnPlacements.m_21754_(SoulSkull.SOULSKULL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> (PhasesHandler.getphase3() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
        // Also adds the skull to the dungeon spawner pool with weight 10.
        DungeonHooks.addDungeonMob(SoulSkull.SOULSKULL.get(), 10);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.19);
        builder = builder.m_22268_(Attributes.f_22280_, 0.95);
        // Four values scale with evolutionStats, read when this builder runs; for example with
        // evolutionStats 2.0 this becomes 32.0, the next two 10.0 and 12.0, and the last scaled
        // one 0.4.
        builder = builder.m_22268_(Attributes.f_22276_, 16.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 60D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2 * PhasesHandler.evolutionStats);
        return builder;
    }

    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            // Limb swing counts as motion at magnitude 0.15 or more in either direction, so 0.1
            // while grounded and not moving falls through to idle.
            if ((event.isMoving() || (event.getLimbSwingAmount() <= -0.15F || event.getLimbSwingAmount() >= 0.15F)) && this.m_20096_()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.souler_skull.walk"));
            } else {
                // The walk loop also plays whenever m_20096_ is false, so idle is chosen only when
                // that check is true and there is no movement or swing.
                if (!this.m_20096_()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.souler_skull.walk"));
                }
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.souler_skull.idle"));
            }
        }
        // While a procedure animation is queued, this controller stops so the "procedure"
        // controller alone drives the model.
        return PlayState.STOP;
    }


    private PlayState procedurePredicate(AnimationState event) {
        // A queued animation is started only once the controller has finished whatever it was
        // playing, so a new name never interrupts one mid-play.
        if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));

            // If the controller is still stopped after being given the animation, the name is
            // cleared and the controller reset, which returns control to movementPredicate.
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
        // Counts death ticks; removal happens exactly on the twentieth tick.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            this.m_21226_();
            assert this.f_20888_ != null;
            if (this.m_271686_() instanceof Player) {
                // The penalty applies only when a player is credited with the kill and points are
                // at least 80; for example 95 drops to 55, while 79 is left untouched.
                if (PhasesHandler.infectionPoints >= 80)
                    PhasesHandler.addInfectionPoints(-40, server);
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
        // Both controllers use a 4-tick transition; they are split so movement loops and one-shot
        // procedure animations are chosen independently.
        data.add(new AnimationController(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
