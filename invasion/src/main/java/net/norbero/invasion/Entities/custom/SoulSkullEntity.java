/*
 * Defines a hovering hostile mob that flies toward its target's eye position using a
 * FlyingMoveControl and attacks when their bounding boxes touch. Its look comes from a synced
 * TEXTURE string, which is saved and reloaded under the "Texture" key. On the spawn path, several
 * attributes are scaled by PhasesHandler.evolutionStats before the superclass finishes spawning.
 * It refuses four damage types outright, drops one SOULLESS_ESSENCE besides normal loot, and is
 * removed when its death counter reaches 20.
 */
package net.norbero.invasion.Entities.custom;

import java.util.EnumSet;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Entities.AI.InfectAMelee;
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoulSkullEntity extends Monster {
    /**
     * Synced string key registered once for this class; m_8097_ must define it before setTexture
     * or getTexture touch it, or there is no entry to read or write.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Assigned only when the constructor's level check passes; otherwise it stays null, so any
     * reader has to allow for null.
     */
    MinecraftServer server;

    public SoulSkullEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Set to 3 here, while SoulerMiteEntity sets 1.
        this.f_21364_ = 3;
        m_21557_(false);
        // Replaces the movement controller with a FlyingMoveControl with a turn limit of 10 and
        // hovering enabled; the attack goal in m_8099_ steers it by handing wanted positions to
        // m_6849_.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
        if(!m_9236_().f_46443_) {
            server = this.m_20194_();
        }
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Countdown, in calls to setupAnimationStates, until the idle animation is restarted.
     */
    private int idleAnimationTimeout = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The idle countdown only advances on the side where m_5776_ is true, so it is not kept on
        // the other side.
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }
    private void setupAnimationStates() {
        // At zero the idle animation restarts at the current tick count and the countdown resets
        // to 80–119, since m_188503_(40) gives 0–39 (a draw of 15 gives 95); otherwise it just
        // drops by one.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        // While standing, the limb-swing input is the partial tick times 6, capped at 1: 0.1 gives
        // 0.6, and anything from about 0.17 up gives 1.0. Other poses pass 0, so the limbs stay
        // still.
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // "soulskull" is what a new entity has and what stays in place when a save has no
        // "Texture" key.
        this.f_19804_.m_135372_(TEXTURE, "soulskull");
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
        // Uses Forge's spawning packet so the client can build this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // In the first selector, the stroll, the flight attack and block breaking all share
        // priority 1; InfectAMelee follows at 2 and the plain stroll at 8.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1, 0));
        this.f_21345_.m_25352_(1, new Goal() {
            {
                // Claims only the MOVE flag, so it cannot run alongside other goals that also need
                // MOVE.
                this.m_7021_(EnumSet.of(Flag.MOVE));
            }

            public boolean m_8036_() {
                // Starts only with a target and while the move control holds no wanted position
                // (m_24995_ false), so it never overrides a controller that is already heading
                // somewhere.
                if (SoulSkullEntity.this.m_5448_() != null && !SoulSkullEntity.this.m_21566_().m_24995_()) {
                    return true;
                }
                return false;
            }

            public boolean m_8045_() {
                // Keeps running only while the move control still holds a wanted position and the
                // target is non-null and passes m_6084_; once that position is consumed, the goal
                // ends and m_8036_ can start it again with fresh coordinates.
                return SoulSkullEntity.this.m_21566_().m_24995_() && SoulSkullEntity.this.m_5448_() != null && SoulSkullEntity.this.m_5448_().m_6084_();
            }

            public void m_8056_() {
                // m_8056_ relies on the non-null target that m_8036_ just checked.
                LivingEntity livingentity = SoulSkullEntity.this.m_5448_();
                Vec3 vec3d = livingentity.m_20299_(1.0F);
                SoulSkullEntity.this.f_21342_.m_6849_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 1);
            }

            public void m_8037_() {
                LivingEntity livingentity = SoulSkullEntity.this.m_5448_();
                // Overlapping bounding boxes count as contact and call m_7327_ directly; there is
                // no reach or cooldown check here, so it repeats on every tick while they overlap.
                if (SoulSkullEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
                    SoulSkullEntity.this.m_7327_(livingentity);
                } else {
                    double d0 = SoulSkullEntity.this.m_20280_(livingentity);
                    // A m_20280_ value under 16 re-aims at the target's current eye position; a
                    // farther target keeps the point chosen in m_8056_ until the goal ends.
                    if (d0 < 16) {
                        Vec3 vec3d = livingentity.m_20299_(1.0F);
                        SoulSkullEntity.this.f_21342_.m_6849_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 1);
                    }
                }

            }
        });
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this, 1.2));
        this.f_21345_.m_25352_(2, new InfectAMelee(this, 1.4, true) {
        });
        // Second selector: priority 1 picks any LivingEntity with the HARM_OF_THE_SOUL effect and
        // is tied with retaliation; players come at 2, then any entity TagsHandler does not mark
        // as infected at 3.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true,
                (livingEntity) -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true,
                (livingEntity) -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this)).m_26044_(Mob.class));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.RandomStrollGoal(this, 1.4));

    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Added on top of whatever the superclass drops: always exactly one SOULLESS_ESSENCE,
        // whatever the looting value.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1));
    }


    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        // Looked up by id on every call, so the result is whatever the registry holds for that id
        // at the time.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    @Override
    public boolean m_20070_() {
        // Only delegates to the superclass.
        return super.m_20070_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // These four damage types return false before the superclass is reached, so they never
        // hurt this mob; every other source is passed on unchanged.
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268450_)) {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Only overwrites when the key is present; older or foreign saves keep the m_8097_
        // default.
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        // A factor of 1.0 leaves the superclass dimensions unchanged for every pose.
        return super.m_6972_(pose).m_20388_(1.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Unscaled base values; StatsUpdatesBasedOnPhase rescales five of them when the mob
        // spawns.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.19)
                .m_22268_(Attributes.f_22280_, 0.95)
                .m_22268_(Attributes.f_22276_, 16)
                .m_22268_(Attributes.f_22284_, 5)
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 0.80)
                .m_22268_(Attributes.f_22282_, 0.20);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Scaling runs before the superclass's spawn handling, not after it.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Rescales five attributes in a fixed order; a missing attribute returns right there and
     * leaves the rest unscaled. Each call multiplies again, so two calls with factor 1.5 turn 16
     * into 36.
     */
    public void StatsUpdatesBasedOnPhase() {

        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if(mHealth == null) {
            return;
        }
        double priorCap = mHealth.m_22115_();
        // Example: 16 times an evolutionStats of 1.5 becomes 24, and the 8 gained is passed to
        // m_5634_ so the current amount follows the raised cap; a factor of 1 or less passes
        // nothing.
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        if(priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if(mKnockR == null) {
            return;
        }
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if(mArmour == null) {
            return;
        }
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if(attack == null) {
            return;
        }
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if(mKnock == null) {
            return;
        }
        double mKnockO = mKnock.m_22115_();
        // Unlike the others, this one adds evolutionStats instead of multiplying: 0.20 with a
        // factor of 1.5 becomes 1.70.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }
    protected void m_6153_() {
        // The counter rises once per call; removal with KILLED and both m_21226_ calls happen only
        // when it equals exactly 20.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            m_21226_();

            m_21226_();
        }
    }
}
