/*
 * A hostile GeckoLib-animated monster whose stats, natural spawning and damage immunities depend
 * on the invasion phases in PhasesHandler. Damage handling in m_6469_ refuses some damage types,
 * and for others it may call teleport before the damage applies. The TEXTURE string lives in
 * synced entity data and is saved and loaded under the "Texture" NBT key. Two animation
 * controllers share the plain animationprocedure field: the movement controller loops idle or walk
 * while it is "empty", and the procedure controller plays the named clip once and then resets it.
 * When its death finishes, m_6153_ may lower the infection points and always leaves a
 * SoulerMiteEntity behind.
 */
package net.norbero.invasion.Entities.entity;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.BleedingMelee;
import net.norbero.invasion.Entities.AI.CustomTP;
import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.Entities.init.SoullessEnderman;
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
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

public class SoullessEndermanEntity
        extends Monster
        implements GeoEntity {
    /**
     * Keys into the entity's synced data. Each one gets its default in m_8097_, and that
     * registration must happen before any get or set on these keys.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SoullessEndermanEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SoullessEndermanEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessEndermanEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Built once per instance and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Holds the name of a one-shot clip, with "empty" meaning none. It is a plain field rather
     * than a synced entry, so a change on one side does not travel to the other through the entity
     * data.
     */
    public String animationprocedure = "empty";
    /**
     * Assigned only when the level's f_46443_ flag is false and stays null otherwise. It is passed
     * to PhasesHandler when infection points drop in m_6153_.
     */
    MinecraftServer server;

    /**
     * Ignores the packet's contents and builds the entity from the registered SOULLESS_ENDERMAN
     * type.
     */
    public SoullessEndermanEntity(PlayMessages.SpawnEntity packet, Level world) {
        this((EntityType<SoullessEndermanEntity>) SoullessEnderman.SOULLESS_ENDERMAN.get(), world);
    }

    public SoullessEndermanEntity(EntityType<SoullessEndermanEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
        this.m_21557_(false);
        if (!this.m_9236_().f_46443_)
            this.server = this.m_20194_();
        m_21441_(BlockPathTypes.WATER, -1.0f);
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults: SHOOT false, ANIMATION "undefined" and TEXTURE "enderman". getTexture returns
        // "enderman" until setTexture runs or a loaded tag carries a "Texture" value.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "enderman");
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

    // Random jump within 32 blocks horizontally and vertically, followed by a short blindness-style effect
    private void teleport() {
        if (!m_9236_().m_5776_() && m_6084_()) {
            // Each horizontal offset is (r - 0.5) * 64. For example, r = 0.75 gives +16 and r =
            // 0.25 gives -16. The vertical offset is m_188503_(64) - 32.
            double d0 = m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            double d1 = m_20186_() + (this.f_19796_.m_188503_(64) - 32);
            double d2 = m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            // Runs only server-side and while the entity is alive, so a dying entity never moves.
            // It lands on the ground below the point, or stays where it is if that spot is not free.
            m_20984_(d0, d1, d2, true);
            m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200));
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Goals at equal priority may run together when their control flags do not clash; the
        // stroll at priority 2 ranks behind the melee attack, so it never interrupts a chase.
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this, 1.2D));
        this.f_21345_.m_25352_(1, new CustomTP(this, 4.0D));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        // Targets run lower number first. At 1 come creatures for which m_21023_ reports
        // HARM_OF_THE_SOUL, plus whoever hurt it. At 2 come players. At 3 comes any living entity
        // that TagsHandler.Entities.isInfectedEntity rejects.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, LivingEntity.class, true, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, true, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.5D, true) {

        });
        // A second, plain stroll at priority 8 and speed 1.4. It sits behind the water-avoiding
        // stroll at priority 2.
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4D));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // The two essence are dropped on top of whatever the parent drops, whatever the looting
        // level or recentlyHitIn.
        m_19983_(new ItemStack((ItemLike) ModItems.SOULLESS_ESSENCE.get(), 2));
    }

    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Replaces the normal step sound with the soul sand step at volume 0.15. requireNonNull
        // makes a failed registry lookup throw here instead of passing null on.
        m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }


    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }


    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    /**
     * Holds the last roll made in m_6469_. Each chance branch overwrites it before comparing, so
     * its starting value never decides anything there.
     */
    int random1 = (int) (Math.random() * 6.0D);

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // During phase 4, five damage types are refused outright by returning false before any
        // other check. They are tested first, so they win over the teleport branches below.
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_))
                return false;
            if (source.m_276093_(DamageTypes.f_268565_))
                return false;
            if (source.m_276093_(DamageTypes.f_268671_))
                return false;
            if (source.m_276093_(DamageTypes.f_268722_))
                return false;
            if (source.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
        // This damage type always triggers a teleport and is itself refused.
        if (source.m_276093_(DamageTypes.f_268534_)) {
            teleport();
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        // (int)(Math.random() * 6) yields 0 to 5, so a roll of 5 gives a 1 in 6 teleport chance.
        // The next two branches use 4 and 3, which give 1 in 4 and 1 in 3. In every case the
        // teleport happens first and the damage is still passed to the parent.
        if (source.m_276093_(DamageTypes.f_268464_)) {
            random1 = (int) (Math.random() * 6.0D);
            if (random1 == 5) {
                teleport();
                return super.m_6469_(source, amount);
            }
            return super.m_6469_(source, amount);
        }
        if (source.m_276093_(DamageTypes.f_268566_)) {
            random1 = (int) (Math.random() * 4.0D);
            if (random1 == 3) {
                teleport();
                return super.m_6469_(source, amount);
            }
            return super.m_6469_(source, amount);
        }
        if (source.m_276093_(DamageTypes.f_268511_)) {
            random1 = (int) (Math.random() * 3.0D);
            if (random1 == 2) {
                teleport();
                return super.m_6469_(source, amount);
            }
            return super.m_6469_(source, amount);
        }
        return super.m_6469_(source, amount);
    }


    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Persists only the texture; the SHOOT and ANIMATION values are not written here.
        compound.m_128359_("Texture", getTexture());
    }


    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Tags without the key leave the synced default "enderman" in place.
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1.0F);
    }


    public static void init() {
        // All four conditions must hold: phase 3 active, difficulty not PEACEFUL, and the stock
        // Monster and Mob checks. Because && short-circuits, the phase flag is tested first.
        SpawnPlacements.m_21754_((EntityType) SoullessEnderman.SOULLESS_ENDERMAN.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> PhasesHandler.getphase3() && world.m_46791_() != Difficulty.PEACEFUL &&
                        Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)
        );
        // Also adds the entity to dungeon spawner picks with weight 40.
        DungeonHooks.addDungeonMob((EntityType) SoullessEnderman.SOULLESS_ENDERMAN.get(), 40);

    }


    public static AttributeSupplier.Builder createAttributes() {
        // Three values scale with PhasesHandler.evolutionStats as it stands when this runs. For
        // example, 1.5 gives 67.5, 10.5 and 15 in place of 45, 7 and 10.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.24D);
        builder = builder.m_22268_(Attributes.f_22276_, 45.0D * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 7.0D * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, 10.0D * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 50.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 1.0D);
        return builder;
    }


    @Override
    @NotNull
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Either item works. The stack loses 1 durability unless the player's f_35937_ ability
        // flag is set.
        if (itemstack.m_150930_((Item) ModItems.THE_PURIFIER.get()) || itemstack.m_150930_((Item) ModItems.SOUL_CATALYST.get())) {
            if (!pPlayer.m_150110_().f_35937_)
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
            if (!m_9236_().f_46443_) {
                // The level's f_46443_ flag picks the branch. When it is false, the entity is
                // handed to m_21406_ with EntityType.f_20566_. When it is true, only a particle
                // appears one block above the feet. Both paths return SUCCESS.
                m_21406_(EntityType.f_20566_, false);
            } else {
                m_9236_().m_7106_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 1.0D, m_20189_(), 0.0D, 0.0D, 0.0D);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(pPlayer, pHand);
    }


    private PlayState movementPredicate(AnimationState<SoullessEndermanEntity> event) {
        // Idle plays only when the entity is not moving and the limb swing lies strictly between
        // -0.15 and 0.15. Otherwise walk loops.
        if (this.animationprocedure.equals("empty")) {
            if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulless_enderman.idle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.soulless_enderman.walk"));
        }

        // Once a procedure clip is named, this controller stops and leaves the model to the
        // procedure controller.
        return PlayState.STOP;
    }


    private PlayState procedurePredicate(AnimationState<SoullessEndermanEntity> event) {
        // A new clip starts only while the controller is STOPPED. The state is read again right
        // after setAnimation, and if it is still STOPPED, the name is cleared to "empty" and the
        // controller reset, which hands control back to movementPredicate.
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


    // On death, leaves a soulermite behind at the entity's position
    protected void m_6153_() {
        // f_20919_ goes up once per call, and the body runs only when it reaches exactly 20, so
        // removal and the spawn happen once.
        this.f_20919_++;
        if (this.f_20919_ == 20) {
            m_142687_(Entity.RemovalReason.KILLED);
            // Only a kill credited to a Player while points are at least 40 subtracts 30. For
            // example, 55 becomes 25, so this step never leaves fewer than 10.
            if (m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 40) {
                PhasesHandler.addInfectionPoints(-30, server);
            }
            m_21226_();
            BlockPos blockPos = m_20183_();
            SoulerMiteEntity soulerMite = new SoulerMiteEntity((EntityType<SoulerMiteEntity>) SoulerMite.SOULERMITE.get(), m_9236_());
            // Uses the block's integer coordinates, so the soulermite is placed at the block
            // corner rather than at the exact death spot.
            soulerMite.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            // Sets the soulermite's health to its own m_21233_() value before it is added to the
            // level.
            soulerMite.m_21153_(soulerMite.m_21233_());
            m_9236_().m_7967_(soulerMite);
        }
    }


    /**
     * Reads the synced ANIMATION string. Nothing in this class links it to animationprocedure,
     * which the controllers use instead.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }


    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a transition length of 4 and read the same animationprocedure
        // field. Only one of them plays at a time, because each returns STOP when the other's
        // condition holds.
        data.add(new AnimationController[]{(new AnimationController(this, "movement", 4, this::movementPredicate))});
        data.add(new AnimationController[]{(new AnimationController(this, "procedure", 4, this::procedurePredicate))});
    }


    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
