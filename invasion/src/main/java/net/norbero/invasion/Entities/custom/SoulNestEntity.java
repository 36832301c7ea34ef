/*
 * Defines a hostile mob that supports infected mobs. Each tick it advances its idle animation on
 * the client and, on a cooldown, scans a box around itself to heal, set sprinting and rescue
 * infected mobs, replacing dying ones with a new mob. Incoming damage is filtered by type, with a
 * wider immunity list while phase 4 is active, and heavy hits spawn an extra mob. Spawn-time stats
 * are scaled by the phase multiplier, and a texture name is kept in synced entity data and saved
 * to NBT.
 */
package net.norbero.invasion.Entities.custom;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Entities.AI.InfectAMelee;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class SoulNestEntity extends Monster {
    /**
     * Synced string key holding the texture name, registered against this class so client and
     * server read the same slot; its default is set in the data-definition override and it is
     * stored under the NBT key Texture.
     */
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(SoulNestEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Captured in the constructor only when the level is not client-side, so it stays null on the
     * client.
     */
    MinecraftServer server;



    public SoulNestEntity(EntityType<SoulNestEntity> type, Level world) {
        super(type, world);
        // Experience reward of 3; the false flag keeps the mob's AI running.
        this.f_21364_ = 3;
        this.m_21557_(false);
        if (!this.m_9236_().f_46443_) {
            server = this.m_20194_();
        }
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Client ticks left until the idle animation is started again.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Ticks left before the next heal pass; it starts at 0, so the first tick runs a pass at once.
     */
    private int healCold = 0;

    public void m_8119_() {
        super.m_8119_();

        // Animation state only matters for rendering, so it is advanced on the client side only.
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }

        // nearby infected mobs are healed once every 500 ticks
        if (healCold > 0){
            healCold--;
            // Returning here skips only the heal step; the base tick and the animation update
            // above have already run.
            return;
        }
        healMobs();
        // Passes come 501 ticks apart: heal at tick 0, the countdown runs from 500 to 0 over ticks
        // 1–500, and the next heal runs at tick 501.
        healCold = 500;
    }

    private void setupAnimationStates() {
        // The restart delay is random from 80 to 119 ticks (nextInt(40) gives 0–39), and the
        // animation is started at the current tick count.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    private void healMobs(){
        // Half-width of the scan box, so the box spans 80 blocks on each axis centred on the nest;
        // it is a cube, not a sphere.
        double infectionRadius = 40;

        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - infectionRadius,
                this.m_20186_() - infectionRadius,
                this.m_20189_() - infectionRadius,
                this.m_20185_() + infectionRadius,
                this.m_20186_() + infectionRadius,
                this.m_20189_() + infectionRadius));

        for (LivingEntity entity : nearbyMobs) {
            // Only entities the tag check marks as infected are affected; any other entity in the
            // box is skipped.
            if (TagsHandler.Entities.isInfectedMob(entity)){
                // Each infected mob is set sprinting and healed 6 health on every pass.
                entity.m_6858_(true);
                entity.m_5634_(6);
                // Mobs standing in water are moved to one block above the nest's position.
                if (entity.m_20069_()){
                    entity.m_6021_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
                }
                // A dead or dying infected mob in range is replaced by a soul catcher spawned one
                // block above its block position.
                if (entity.m_21224_()){
                    CreateMobs(entity.m_20183_(), SoullessOnes.SOUL_CATCHER.get());
                }
            }
        }
    }

    /**
     * Walk animation speed is six times the partial tick, capped at 1 (a partial tick of 0.1 gives
     * 0.6, 0.17 or more gives 1); any pose other than standing gives 0.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6F, 1F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default texture name, used until a set call or a saved value replaces it.
        this.f_19804_.m_135372_(TEXTURE, "soulsoil");
    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    /**
     * Writing through synced data sends the new name to clients tracking the entity.
     */
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);

    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    /**
     * Forge spawn packet, so the client can create this custom entity type.
     */
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Top target priority: any living entity carrying the mod's soul-harm effect.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class,
                false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));

        // This AvoidEntityGoal is added to the goal selector, not the target selector.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<Player>(this, Player.class, 10F, 3.0,1.5));
        // Fallback target: any living entity the tag check does not mark as infected, so infected
        // mobs are excluded by this goal.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // Melee at priority 1 wins over avoiding players (2) and strolling (8) in the goal
        // selector, since lower numbers take precedence.
        this.f_21345_.m_25352_(1, new InfectAMelee(this,1.4, true){});
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Fixed extra drops on top of the base loot: one stack of 1 and two stacks of 3.
        this.m_19983_(new ItemStack(Items.f_42262_,1));
      this.m_19983_(new ItemStack(Items.f_42500_,3));
      this.m_19983_(new ItemStack(Items.f_42049_,3));

    }


    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // The step sound is looked up by id on each step; requireNonNull throws if the registry
        // has no sound under that id.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }
    @org.jetbrains.annotations.Nullable
    protected SoundEvent m_7515_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }

    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }




    /**
     * Returning false discards the hit. While phase 4 is active six damage types are ignored, and
     * two more are ignored in every phase. A hit of 7 or more spawns a soulermite before the base
     * damage logic runs, so the spawn happens whether or not the base call then applies the
     * damage.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)){
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268534_)){
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268565_)){
                return false;
            }

            if (source.m_276093_(DamageTypes.f_268671_)){
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268722_)){
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268450_)){
                return false;
            }


        }

        if (source.m_276093_(DamageTypes.f_268493_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)){
            return false;
        }

        if (amount >= 7f){
            CreateMobs(this.m_20183_(), SoullessOnes.SOULERMITE.get());
        }


        return super.m_6469_(source, amount);

    }

    /**
     * Spawns a mob of the given type one block above the block's integer corner, at full health;
     * if the type yields no entity, nothing is spawned.
     */
    private void CreateMobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {

        Mob entity = newEntityType.m_20615_(this.m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() +1, blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }

    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Saved so that a texture set at runtime survives a reload.
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Checked first so that a tag without the key keeps the default texture.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // Scaling by 1 returns the base dimensions unchanged.
        return super.m_6972_(pose).m_20388_(1);
    }


    /* adding attributes */
    public static AttributeSupplier.Builder createAttributes() {

        // Per the stat comments below: 25 health, 6 armour, 1 attack damage, 0.2 knockback
        // resistance and 0.6 attack knockback; the remaining two values are 0.16 and 60.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.16D)
                .m_22268_(Attributes.f_22276_, 25D)
                .m_22268_(Attributes.f_22284_, 6D)
                .m_22268_(Attributes.f_22281_, 1D)
                .m_22268_(Attributes.f_22277_, 60).m_22268_(Attributes.f_22278_, 0.2).m_22268_(Attributes.f_22282_, 0.6);
    }
    @Override
    public @org.jetbrains.annotations.Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @org.jetbrains.annotations.Nullable SpawnGroupData pSpawnData, @org.jetbrains.annotations.Nullable CompoundTag pDataTag) {
        // Scales stats before the base spawn setup, so the scaling is applied when the mob is
        // first spawned.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Multiplies base health, knockback resistance, armour and attack by the phase multiplier but
     * adds it to attack knockback; with 1.5, health 25 becomes 37.5 and attack knockback 0.6
     * becomes 2.1. A missing attribute returns early and skips every later one. Calling it again
     * compounds the scaling.
     */
    public void StatsUpdatesBasedOnPhase(){
        //health:
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) {
            return;
        }
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        // Heals by the difference only when the cap grew (25 to 37.5 heals 12.5), so a fresh mob
        // starts at its new maximum; a multiplier below 1 leaves current health as it is.
        if (priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }
        //knockback res
        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if (mKnockR == null) {
            return;
        }
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);
        //armour mod
        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if (mArmour == null) {
            return;
        }
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);
        //attack mod
        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack == null) {
            return;
        }
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);
        //attack knockback mod
        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if (mKnock == null) {
            return;
        }
        double mKnockO = mKnock.m_22115_();
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);

    }

    protected void m_6153_() {
        // The death animation lasts 20 ticks; at exactly 20 the entity is removed as killed.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
