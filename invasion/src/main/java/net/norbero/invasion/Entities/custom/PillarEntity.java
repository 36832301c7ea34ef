/*
 * Defines a hostile mob that, at intervals, gives four status effects to every living entity
 * within three blocks that TagsHandler does not count as infected, and then prefers as targets the
 * entities carrying one of those effects. m_8119_ counts the shared infectionCooldown down and
 * calls infectNearbyMobs when it reaches zero. m_6469_ counts accepted hits, and on every sixth it
 * spawns a soulless mob through infectmobs, picked by the EnemyChoose counter. m_6518_ scales the
 * attributes by PhasesHandler.evolutionStats before calling the superclass. The texture name lives
 * in synced entity data and is saved under the "Texture" key.
 */
package net.norbero.invasion.Entities.custom;

import java.util.List;
import java.util.Objects;

import net.norbero.invasion.Entities.AI.InfectAMelee;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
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
import org.jetbrains.annotations.Nullable;

public class PillarEntity  extends Monster {

    /**
     * Synced string holding the texture name; m_8097_ gives it the default "pillar", and
     * setTexture, getTexture and the save and load methods all go through it.
     */
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(PillarEntity.class, EntityDataSerializers.f_135030_);
    MinecraftServer server;


    public PillarEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 6;
        this.m_21557_(false);
    }

    //animation state
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Ticks left before setupAnimationStates restarts the idle animation; starting at 0 makes the
     * first qualifying call start it at once.
     */
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Animation only advances when m_5776_ holds; the infection countdown below sits outside
        // this check and runs on every call.
        if(this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }

        // infectionCooldown starts at 0, so the first call infects at once; afterwards it counts
        // 160 down to 0 over 160 calls and infects on the next, giving one infection pass every
        // 161 calls.
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            infectionCooldown = 160; // Reset the cooldown to 160 ticks
        }
    }

    private void setupAnimationStates() {
        // The timeout is refilled with a random number of ticks from 80 to 119, and the animation
        // restarts once it has run out.
        if(this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);

        } else {
            --this.idleAnimationTimeout;
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        // Example: pPartialTick 0.1 gives 0.6, while 0.2 gives 1.2, which is capped at 1; any pose
        // other than STANDING passes 0.
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6F, 1F);
        } else {
            f = 0F;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "pillar");
    }

    //fire immunity
    @Override
    public boolean m_6126_() {
        return true;
    }

    //texture
    public void setTexture(String texture) {
        // Writes through the synced data rather than a plain field, so the value set here is what
        // getTexture returns and what m_7380_ saves.
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    //spawn packet
    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    //effects stuff
    private int infectionCooldown = 0;

    /**
     * Creates a new mob of newEntityType in this entity's level, places it at the three
     * coordinates of blockPos, sets it with m_21153_ to its own m_21233_ value and adds it with
     * m_7967_; if creation returns null nothing is spawned. Called from m_6469_ on every sixth hit
     * and twice from m_6153_.
     */
    private void infectmobs(BlockPos blockPos,EntityType<? extends Mob> newEntityType){
        Mob entity = newEntityType.m_20615_(this.m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }
    }

    private void infectNearbyMobs() {
        double infectionRadius = 3.0;
        // The box reaches infectionRadius on each side of the entity's position, so it is 6 blocks
        // across on every axis; changing infectionRadius resizes it evenly.
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius, this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));
        for (LivingEntity entity : nearbyMobs) {
            // Only entities that TagsHandler does not count as infected receive the effects.
            if(!TagsHandler.Entities.isInfectedEntity(entity)) {
                // Durations are 80, 420, 320 and 240 with amplifiers 1, 1, 0 and 2, so the 420 and
                // 320 lengths outlast the 160-tick cooldown. HARM_OF_THE_SOUL is the effect that
                // the priority-1 target goal in m_8099_ looks for, so anything hit here becomes a
                // preferred target.
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 0));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 240, 2));
            }
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Selectors prefer goals with lower numbers; movement uses two stroll goals, at priorities
        // 1 and 8, alongside the melee goal.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0F));
        // Priority 1 targets any living entity carrying HARM_OF_THE_SOUL, which infectNearbyMobs
        // applies, ahead of players at 2 and any non-infected entity at 3.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class,false, (livingEntity) -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        // Also at priority 1, it turns on whatever hurt it; m_26044_ is given Mob.class.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[]{Mob.class}));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false,(livingEntity) -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // The empty braces create an anonymous subclass of InfectAMelee with no overrides, run at
        // speed 1.0.
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.0, true) {
        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    //extra loot
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Fixed drops added after the normal ones: five of Items.f_42500_ and two
        // INFECTED_SOUL_SOIL, whatever the looting value.
        this.m_19983_(new ItemStack(Items.f_42500_, 5));
        this.m_19983_(new ItemStack(ModBlocks.INFECTED_SOUL_SOIL.get(), 2));
    }

    //sounds
    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull turns a null registry lookup into a NullPointerException instead of
        // passing null on.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    //hurt sound
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step")));
    }

    //death sound
    public SoundEvent m_5592_() {
        return (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek")));
    }

    //damage immunities; every sixth hit spawns a soulless mob
    private int hits = 0;

    @Override
    public boolean m_6469_(DamageSource source, float amount) {

        // These eight damage types are refused with false before the hit counter moves, so they
        // never count toward a spawn.
        if (source.m_276093_(DamageTypes.f_268631_)) return false;
        if (source.m_276093_(DamageTypes.f_268534_)) return false;
        if (source.m_276093_(DamageTypes.f_268565_)) return false;
        if (source.m_276093_(DamageTypes.f_268671_)) return false;
        if (source.m_276093_(DamageTypes.f_268722_)) return false;
        if (source.m_276093_(DamageTypes.f_268450_)) return false;
        if (source.m_276093_(DamageTypes.f_268493_)) return false;
        if (source.m_276093_(DamageTypes.f_268641_)) return false;

        // Any other damage advances hits before super is called, so the count grows even if super
        // then rejects the damage.
        hits++;
        if(hits==6){
            (this.m_9236_()).m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();
            // EnemyChoose values 1 to 4 spawn SOULLESS_COW, SOULERMITE, SOULLESS_PIG and
            // SOULERMITE in turn. It is incremented after each sixth hit, so from the fifth
            // sixth-hit on no branch matches and only the particles appear. Example: hits 6, 12,
            // 18 and 24 spawn the four mobs, and hit 30 spawns none.
            if (EnemyChoose==1){
                infectmobs(blockPos,SoullessOnes.SOULLESS_COW.get());
            }
            else if (EnemyChoose==2){
                infectmobs(blockPos,SoullessOnes.SOULERMITE.get());
            }
            else if (EnemyChoose==3){
                infectmobs(blockPos,SoullessOnes.SOULLESS_PIG.get());
            }
            else if (EnemyChoose==4){
                infectmobs(blockPos,SoullessOnes.SOULERMITE.get());
            }
            EnemyChoose++;

            hits=0;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * m_7380_ writes neither this nor hits, so both restart at 1 and 0 whenever the entity is
     * loaded from saved data.
     */
    private int EnemyChoose = 1;

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.m_6210_();
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The key check keeps the "pillar" default when the saved data has no Texture entry.
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // Scaling by 1 returns the superclass dimensions unchanged.
        return super.m_6972_(pose).m_20388_(1F);
    }

    //stats
    public static AttributeSupplier.Builder createAttributes() {
        // Base values only; StatsUpdatesBasedOnPhase changes five of them by
        // PhasesHandler.evolutionStats each time m_6518_ runs.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.01)
                .m_22268_(Attributes.f_22276_, 30)
                .m_22268_(Attributes.f_22284_,6)
                .m_22268_(Attributes.f_22281_, 2)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 2.4)
                .m_22268_(Attributes.f_22282_,1);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Scaling runs before the superclass call on each m_6518_ invocation.
        StatsUpdatesBasedOnPhase();

        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    //scales stats by the current phase
    public void StatsUpdatesBasedOnPhase(){
        // Each attribute is recomputed from its current m_22115_ value, so calling this again
        // compounds the scaling. A null attribute returns at once and skips every attribute after
        // it.
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) { return; }
        double priorCap = (mHealth.m_22115_());
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        // Health is only added when the cap rises. Example: 30 with evolutionStats 1.5 becomes 45
        // and m_5634_ gets 15; a factor of 1 or less adds nothing.
        if (priorCap < mHealth.m_22115_()) {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        if (mKnockR == null) { return; }
        double mKnockRO = (mKnockR.m_22115_());
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if (mArmour == null) { return; }
        double mArmourO = (mArmour.m_22115_());
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack == null) { return; }
        double attackO = (attack.m_22115_());
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if (mKnock == null) { return; }
        double mKnockO = (mKnock.m_22115_());
        // This one adds evolutionStats instead of multiplying: a base of 1 with evolutionStats 1.5
        // becomes 2.5.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }

    //on death: particles, removal, and soulless mobs spawned in its place
    @Override
    protected void m_6153_() {
        // f_20919_ grows by one per call, and the actions fire only when it equals 20, so they run
        // once.
        this.f_20919_++;
        if (this.f_20919_ == 20) {
            BlockPos blockPos = this.m_20183_();
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0, 0, 0);
            // blockPos is read before removal and reused afterwards, so both spawned mobs appear
            // where this entity stood.
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
            infectmobs(blockPos,SoullessOnes.SOULERMITE.get());
            infectmobs(blockPos,SoullessOnes.SOULSKULL.get());
        }
    }
}
