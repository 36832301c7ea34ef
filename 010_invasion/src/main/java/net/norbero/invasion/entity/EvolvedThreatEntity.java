/*
 * A GeckoLib-animated Monster that spreads the soul effect and spawns other infected mobs. In its
 * first 20 ticks of life it may discard itself at random, unless it was loaded from a save. After
 * that it infects nearby living entities on a fixed cycle. A second per-tick hook spawns one of
 * four mob types every 475 ticks and places a block once, and every sixth accepted hit heals it
 * and spawns a mob. EnemyChoose is shared by the timed and the hit-driven spawns. Texture and
 * animation names travel as synced entity data.
 */
package net.norbero.invasion.entity;

import java.util.List;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.init.EvolvedThreat;
import net.norbero.invasion.init.Monstrosity;
import net.norbero.invasion.init.SoulCatcher;
import net.norbero.invasion.init.SoulSkull;
import net.norbero.invasion.init.SoulerMite;
import net.norbero.invasion.init.SoullessPig;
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
     * Three synced keys. Their defaults are registered in m_8097_, and only TEXTURE is saved to
     * disk.
     */
    public static final EntityDataAccessor<java.lang.Boolean> SHOOT = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData
            .m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData
            .m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135030_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public EvolvedThreatEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(EvolvedThreat.EVOLVED_THREAT.get(), world);
    }
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Name of a one-shot animation for procedurePredicate. "empty" means none is pending and lets
     * the idle loop run.
     */
    public String animationprocedure = "empty";

    public EvolvedThreatEntity(EntityType<EvolvedThreatEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 20;
        m_21557_(false);
        m_21530_();
    }
    private int infectionCooldown = 0;
    /**
     * Window for the random discard: each of the first 20 ticks on the server side discards with
     * chance 1/21. About (20/21)^20 ≈ 38% of fresh spawns survive the window. Loading from a save
     * sets this to 0.
     */
    private int deSpawn = 20;
    /**
     * Its initial value is replaced before it is read, because the window code re-rolls it first.
     */
    int random1 = (int) (Math.random() * (20+1));
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (deSpawn > 0) {
            deSpawn--;
            random1 = (int) (Math.random() * (20+1));
            // Math.random() * 21 truncated gives 0..20, so the value 20 is one case in 21.
            if (random1 == 20 && !this.m_9236_().f_46443_) {
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }
        // Infection starts on the very first tick. After that come 40 counting ticks plus the
        // infecting tick, so infections are 41 ticks apart.
        if (this.infectionCooldown > 0) {
            this.infectionCooldown--;
        } else {
            this.infectNearbyMobs();
            this.infectionCooldown = 40; // Cooldown of 40 ticks (2 seconds)
        }
    }
    /**
     * Builds the mob from its EntityType and skips silently if creation returns null. It places
     * the mob at the block corner of the position, not its centre, and at full health.
     */
    private void infectmobs(BlockPos blockPos , EntityType<? extends Mob> newEntityType) {
        Mob entity = newEntityType.m_20615_(m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            m_9236_().m_7967_(entity);
        }
    }
    private void infectNearbyMobs() {
        // Half-width of an axis-aligned cube, so the search box spans 7 blocks on each axis around
        // the entity.
        double infectionRadius = 3.5;

        // Get nearby entities within the radius
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(
                LivingEntity.class, new AABB(
                        m_20185_() - infectionRadius, m_20186_() - infectionRadius, m_20189_() - infectionRadius,
                        m_20185_() + infectionRadius, m_20186_() + infectionRadius, m_20189_() + infectionRadius
                )
        );

        for (LivingEntity entity : nearbyMobs) {
            // Entities that TagsHandler reports as infected are skipped. All others get three
            // vanilla effects (80 ticks amplifier 1, 300 ticks amplifier 2, 80 ticks amplifier 0)
            // plus the soul effect for 480 ticks. That is enough for eight 60-tick hook points in
            // Harm_of_the_soulEffect.
            if (!TagsHandler.Entities.isInfectedEntity(entity)) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 1));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 2));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 480, 0));
            }
        }
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults that hold until a setter or a save load replaces them.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "threat");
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
        // Uses Forge's spawn packet so the client builds the entity through the
        // PlayMessages.SpawnEntity constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win in the goal selectors. Server players are the first target choice,
        // then any living entity that carries the soul effect.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (livingEntity) -> {
            return livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get());
        }));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // Attack reach as a squared distance: own width squared plus the target's width.
                // Widths of 1.0 and 0.6 would give 1.6.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        // Retaliates against whoever hurt it. The empty class arrays add no exclusions and alert
        // no allies.
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, ServerPlayer.class, 40.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }
    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Three fixed single-item drops added on top of the normal loot.
        m_19983_(new ItemStack(ModBlocks.BROKEN_SOUL.get(), (int) 1));
        m_19983_(new ItemStack(ModItems.THE_PURIFIER.get(), (int) 1));
        m_19983_(new ItemStack(ModItems.SOUL_CATALYST.get(), (int) 1));
    }
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.break"));
    }
    /**
     * Counters for m_6075_. None of them are saved, so a reload restarts the 475-tick cycle and
     * allows the block placement again.
     */
    private int specialblock = 0;
    private int tickCounter = 0;
    private int EnemyChoose = 1;
    private int Limit = 0;
    @Override
    public void m_6075_() {
        super.m_6075_();
        ++specialblock;
        ++tickCounter;
        // Every 475 ticks one mob spawns in the order SoulerMite, SoulSkull, SoullessPig,
        // SoulCatcher, then the order repeats. If m_6469_ has pushed EnemyChoose past 4, this pass
        // spawns nothing and the value resets to 1.
        if (tickCounter >= 475){
            BlockPos blockPos = this.m_20183_();
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoulerMite.SOULERMITE.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoulSkull.SOULSKULL.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoulCatcher.SOUL_CATCHER.get());
            }
            EnemyChoose++;
            tickCounter = 0;
            if (EnemyChoose > 4) {
                EnemyChoose = 1;
            }
        }
        // Limit turns this into a one-time event per loaded lifetime. After 1000 ticks a
        // BROKEN_SOUL block replaces whatever is at the entity's position. Flag 3 both triggers
        // block updates and sends the change to clients.
        if (Limit == 0 && specialblock >= 1000){
            specialblock = 0;
            BlockPos blockPos = this.m_20183_();
            if(!this.m_9236_().f_46443_) {
                this.m_9236_().m_7731_(blockPos, ModBlocks.BROKEN_SOUL.get().m_49966_(), 3);
            }
            Limit += 1;
        }
        // Recomputes the bounding box each tick from m_6972_.
        this.m_6210_();
    }
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    private int hits = 0;
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of these eight types is refused outright, and it does not count toward the hit
        // counter.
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
        // On every sixth counted hit the entity heals 8 and spawns a mob. This uses its own
        // mapping for EnemyChoose: 1 SoulSkull, 2 SoulCatcher, 3 Monstrosity, 4 SoullessPig. Here
        // EnemyChoose is incremented without wrapping, so a value of 5 spawns nothing until
        // m_6075_ resets it. The hit's damage is still applied afterwards.
        hits++;
        if(hits == 6){
            this.m_5634_(8);
            this.m_9236_().m_7106_(ParticleTypes.f_235902_, this.m_20185_(),this.m_20186_() + 1, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoulSkull.SOULSKULL.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoulCatcher.SOUL_CATCHER.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, Monstrosity.MONSTROSITY.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get());
            }
            EnemyChoose++;
            hits = 0;
        }
        return super.m_6469_(source, amount);
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Only the texture is persisted. Animation state and the counters start fresh on load.
        compound.m_128359_("Texture", this.getTexture());
    }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A reloaded entity skips the random self-discard window.
        deSpawn = 0;
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }
    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // A scale factor of 1 leaves the base dimensions unchanged.
        return super.m_6972_(pose).m_20388_(1);
    }


    /**
     * Natural spawns need phase 4 and a non-peaceful difficulty. They also need the usual monster
     * spawn conditions and mob placement rules at the ground position.
     */
    public static void init(){
        SpawnPlacements.m_21754_(EvolvedThreat.EVOLVED_THREAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) ->
                PhasesHandler.getphase4() && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random));

    }
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.01);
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

    /**
     * Both branches loop the same idle animation. The controller stops only while a procedure
     * animation is pending.
     */
    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            if (!event.isMoving() && (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.evolved_threat.idle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.evolved_threat.idle"));
        }
        return PlayState.STOP;
    }
    private PlayState procedurePredicate(AnimationState event) {
        // A pending procedure animation starts only once the controller has stopped. When it stops
        // again, the name goes back to "empty" and the controller resets, so the idle loop can
        // resume.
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
        // The entity is removed when the death counter reaches 20. If the entity returned by
        // m_271686_ is a Player and the points are at 600 or more, 300 are taken off, so 650
        // becomes 350. A total of 599 stays unchanged.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
                this.m_142687_(RemovalReason.KILLED);
                this.m_21226_();
            if(m_271686_() instanceof Player){
                if ((PhasesHandler.infectionPoints >= 600)){
                    PhasesHandler.addInfectionPoints(-300);
                }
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
        // Two controllers with a 4-tick transition: one for the idle loop and one for one-shot
        // procedure animations.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
