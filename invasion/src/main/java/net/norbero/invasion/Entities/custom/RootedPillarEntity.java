/*
 * A stationary-themed Monster that spawns mobs from SoullessOnes in three ways: on a 360-tick
 * timer, on every sixth damage event that passes its filter, and three at once when it finishes
 * dying. The timer path and the damage path share the EnemyChoose cursor, which picks between
 * SOULSKULL and SOULERMITE; all spawns go through infectmobs. When spawned,
 * StatsUpdatesBasedOnPhase scales its attributes by PhasesHandler.evolutionStats. Of the spawn
 * counters, only Limit is written to NBT, together with TEXTURE.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.InfectAMelee;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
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
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RootedPillarEntity extends Monster {

    /**
     * Assigned only when the level's f_46443_ flag is false at construction; in any other case it
     * stays null.
     */
    MinecraftServer server;
    /**
     * String synced through f_19804_, starting as "pillar" from m_8097_ and saved under the
     * "Texture" key.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(RootedPillarEntity.class, EntityDataSerializers.f_135030_);

    public RootedPillarEntity(EntityType<RootedPillarEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 3;
        this.m_21557_(false);
        if (!this.m_9236_().f_46443_) {
            this.server = this.m_20194_();
        }


    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Idle countdown, zero at creation so the idle animation starts on the first
     * setupAnimationStates call.
     */
    private int idleAnimationTimeout = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Animation is only advanced on the side where m_5776_ is true.
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {

        // Restarts the idle animation once the countdown reaches zero. The next countdown is a
        // random number of ticks from 80 to 119.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            // Same mapping as in the other animated entity: a partial tick of 0.1 gives 0.6,
            // values of 1/6 or more give 1, and any pose other than STANDING gives 0.
            f = Math.min(pPartialTick * 6F, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(RootedPillarEntity.TEXTURE, "pillar");
    }

    public boolean m_6126_() {
        return true;
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(RootedPillarEntity.TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(RootedPillarEntity.TEXTURE);
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener>
    m_5654_(){
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Ticks since the last timed spawn; it is not saved, so after a reload the 360-tick wait
     * starts over.
     */
    private int tickCounter = 0;
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        // If m_20615_ returns null nothing is spawned, and the caller is not told.
        Mob entity = newEntityType.m_20615_(this.m_9236_());
        if (entity != null) {
            // The mob is placed at the block's integer coordinates as passed, then given health
            // equal to its m_21233_ value before m_7967_ adds it to this entity's level.
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0));
        // Target priorities: entities with HARM_OF_THE_SOUL and attackers (1), players (2), then
        // any LivingEntity not classed as infected by TagsHandler (3).
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (e) ->
                e.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Mob.class));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (e) ->
                !TagsHandler.Entities.isInfectedEntity(e)));
        // Melee goal at speed 1.0; the 1.4-speed RandomStrollGoal at priority 8 only runs when
        // higher goals do not.
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.0, true) {

        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }
    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }


    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);

        // Fixed drops of 2, 3 and 3 items, added after the superclass drops.
        this.m_19983_(new ItemStack(Items.f_42262_, 2));
        this.m_19983_(new ItemStack(Items.f_42500_, 3));
        this.m_19983_(new ItemStack(Items.f_42049_, 3));
    }

    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Plays the soul sand step sound with 0.15F and 1.0F; requireNonNull throws a
        // NullPointerException if the registry returns null for that location.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);

    }
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    /**
     * Damage events counted toward the next minion; it is not saved, so a reload restarts the
     * count at zero.
     */
    private int hits = 0;

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any of these eight damage types is refused before hits is touched, so refused damage
        // never advances the minion count.
        if (source.m_276093_(DamageTypes.f_268631_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268534_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268565_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268671_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268722_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268450_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268493_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268641_))
        {
            return false;
        }
        // every sixth accepted hit spawns a minion
        ++hits;
        if ( hits == 6)
        {
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                    0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();

            // Values 1 and 3 spawn SOULSKULL, while 2 and 4 spawn SOULERMITE, the reverse of the
            // timer's pattern for 1 and 2. EnemyChoose is shared with m_6075_, which wraps any
            // value above 3 back to 1.
            if ( EnemyChoose == 1)
            {
                this.infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            }
            else if ( EnemyChoose == 2)
            {
                this.infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            }
            else if ( EnemyChoose == 3)
            {
                this.infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            }
            else if ( EnemyChoose == 4)
            {
                this.infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            }
            // Advancing the cursor here also shifts which mob the next timed spawn will produce.
            ++EnemyChoose;
            hits = 0;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Cursor shared by the damage and timer spawn paths, starting at 1 and not saved.
     */
    private int EnemyChoose = 1;
    /**
     * Number of timed spawns so far, saved as "Limit".
     */
    private int Limit = 0;

    @Override
    public void m_6075_() {
        super.m_6075_();

        BlockPos blockPos = this.m_20183_();
        ++tickCounter;
        // spawns a minion every 360 ticks, a limited number of times
        if( Limit <= 6 )
        {
            if (tickCounter >= 360) {
                // If EnemyChoose is 4 at this point, no branch matches, yet EnemyChoose, Limit and
                // tickCounter still advance as if a spawn had happened.
                if ( EnemyChoose == 1)
                {
                    this.infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
                }
                else if ( EnemyChoose == 2)
                {
                    this.infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
                }
                else if ( EnemyChoose == 3)
                {
                    this.infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
                }


                ++EnemyChoose;
                ++Limit;
                tickCounter = 0;
            }
        }
        // The wrap runs on every call, including ones where no timed spawn happens, so a 4 left by
        // the damage path resets to 1 on the next call.
        if( EnemyChoose > 3 )
        {
            EnemyChoose = 1;
        }


        this.m_6210_();
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        // Limit is saved, but tickCounter, hits and EnemyChoose are not, so a reloaded entity
        // keeps its used-up timed spawns while the timer and cursor restart.
        compound.m_128405_("Limit", this.Limit);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Limit is read with no presence check, unlike Texture, which is only applied when
        // m_128441_ finds the key.
        this.Limit = compound.m_128451_("Limit");
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose p_33597_) {
        return super.m_6972_(p_33597_).m_20388_(1f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.18D)
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22284_, 7.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22277_, 60.0D)
                .m_22268_(Attributes.f_22278_, 0.6D)
                .m_22268_(Attributes.f_22282_, 3.0D);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {


        // Stats are scaled before the superclass spawn handling runs. Each call of
        // StatsUpdatesBasedOnPhase multiplies the current values again, so calling it twice
        // applies the factor twice.
        StatsUpdatesBasedOnPhase();
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    public void StatsUpdatesBasedOnPhase() {
        AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
        if (mHealth == null) return;
        // Example: with a prior value of 20 and evolutionStats of 1.5, the new value is 30, and
        // m_5634_ is called with the 10-point difference. With a factor of 1 or less, no m_5634_
        // call is made.
        double priorCap = mHealth.m_22115_();
        mHealth.m_22100_(priorCap * PhasesHandler.evolutionStats);
        if (priorCap < mHealth.m_22115_())
        {
            this.m_5634_((float) (mHealth.m_22115_() - priorCap));
        }

        AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
        // Each null check returns from the method, so a missing attribute also skips every
        // attribute after it.
        if (mKnockR == null) return;
        double mKnockRO = mKnockR.m_22115_();
        mKnockR.m_22100_(mKnockRO * PhasesHandler.evolutionStats);

        AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
        if (mArmour == null) return;
        double mArmourO = mArmour.m_22115_();
        mArmour.m_22100_(mArmourO * PhasesHandler.evolutionStats);

        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack == null) return;
        double attackO = attack.m_22115_();
        attack.m_22100_(attackO * PhasesHandler.evolutionStats);

        AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
        if (mKnock == null) return;
        double mKnockO = mKnock.m_22115_();
        // This one is added rather than multiplied: a base of 3.0 with evolutionStats of 1.5
        // becomes 4.5.
        mKnock.m_22100_(mKnockO + PhasesHandler.evolutionStats);
    }

    protected void m_6153_() {
        // Like the other custom entity, the entity acts only on the call where f_20919_ reaches
        // exactly 20.
        ++this.f_20919_;
        if (this.f_20919_ == 20 ) {
            BlockPos blockPos = this.m_20183_();
            // Spawn particles at the mob's location
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0.0, 0.0, 0.0);
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
            // Three mobs, SOULERMITE, SOULSKULL and PILLAR, spawn at the position captured before
            // removal; they are not counted against Limit or EnemyChoose.
            this.infectmobs(blockPos, SoullessOnes.SOULERMITE.get());

            this.infectmobs(blockPos, SoullessOnes.SOULSKULL.get());

            this.infectmobs(blockPos, SoullessOnes.PILLAR.get());
        }
    }
}
