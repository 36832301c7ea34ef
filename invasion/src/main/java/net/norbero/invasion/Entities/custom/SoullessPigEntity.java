/*
 * Defines a hostile mob built on Monster that keeps a texture name in synced entity data (default
 * "pig"), runs an idle animation timer when the level check in m_8119_ passes, and sets up its
 * goals, drops, sounds and attribute defaults. Incoming damage is filtered in m_6469_, where
 * PhasesHandler.getphase4() widens the set of rejected damage types. Each call of m_6518_ runs
 * StatsUpdatesBasedOnPhase before its super call, rescaling attributes by
 * PhasesHandler.evolutionStats. Right-clicking with THE_PURIFIER or SOUL_CATALYST calls m_21406_
 * on one side and spawns a particle on the other, and m_6153_ acts once its own counter reaches
 * 20.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.BleedingMelee;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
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

public class SoullessPigEntity extends Monster{
    public SoullessPigEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Set to 2 for every instance; the player variant in the same package uses 6.
        this.f_21364_ = 2;
    }
    /**
     * Static, so it is created once when the class loads, before any constructor runs; the default
     * value is only supplied in m_8097_, and setTexture, getTexture and the save and load pair all
     * read or write through this key.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessPigEntity.class, EntityDataSerializers.f_135030_);

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Starts at 0, so the first call to setupAnimationStates starts the idle animation at once
     * instead of waiting.
     */
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // setupAnimationStates runs only when m_5776_ on the level returns true; otherwise the
        // timer is never touched.
        if(this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    /**
     * Counts down by one per call; when the count is at or below 0 it reloads to 80 plus whatever
     * m_188503_(40) returns and restarts idleAnimationState at f_19797_. A timeout of 3 takes
     * three calls to reach 0, and the fourth call restarts the animation.
     */
    private void setupAnimationStates() {
        if(this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }
    /**
     * Passes f_267362_ the input scaled by 4 and capped at 1.0, or 0 when the pose is anything but
     * STANDING, with 0.2 as the second argument. For example 0.1 gives 0.4, while 0.3 gives 1.2,
     * which is capped to 1.0.
     */
    protected void m_267689_(float p_268110_) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(p_268110_ * 4.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defines the TEXTURE entry with "pig" as its starting value; getTexture and setTexture
        // use this entry, so it must be defined before either of them is called.
        this.f_19804_.m_135372_(TEXTURE, "pig");
    }

    public boolean m_6126_() {
        return true;
    }

    /**
     * Writes into f_19804_ rather than a plain field; m_7378_ calls this when a saved tag carries
     * a Texture key.
     */
    public void setTexture(String texture){
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture(){
        return this.f_19804_.m_135370_(TEXTURE);
    }


    /**
     * Builds the spawn packet through Forge's NetworkHooks for this entity.
     */
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        // Movement goals go into f_21345_ and target goals into f_21346_, each with its priority
        // number. Entities with HARM_OF_THE_SOUL share priority 1 with HurtByTargetGoal, players
        // sit at 2, and any LivingEntity that TagsHandler does not mark as infected falls to 3.
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1D, 0));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20F, 2.0D, 2.0D));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // An empty anonymous subclass of BleedingMelee, with speed 1.6 and true as its third
        // argument.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.6, true) {});
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42486_, 5));
    }

    /**
     * Plays the sound registered as block.soul_sand.step at 0.15 and 1.0; requireNonNull throws a
     * NullPointerException if the registry returns null for that name.
     */
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    /**
     * The living, hurt and death sounds all come from SoulSoundHandler suppliers, resolved again
     * on each call.
     */
    @Nullable
    protected SoundEvent m_7515_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }

    public SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoulSoundHandler.SOULLESS_HURT.get();
    }

    public SoundEvent m_5592_() {
        return SoulSoundHandler.SOULLESS_DEATH.get();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // These checks run first and return false before super is called, so a rejected hit gets
        // none of the base handling. Outside phase 4 only the two types below are rejected.
        if(PhasesHandler.getphase4()){
            if(source.m_276093_(DamageTypes.f_268631_)){return false;}
            if(source.m_276093_(DamageTypes.f_268534_)){return false;}
            if(source.m_276093_(DamageTypes.f_268565_)){return false;}
            if(source.m_276093_(DamageTypes.f_268671_)){return false;}
            if(source.m_276093_(DamageTypes.f_268722_)){return false;}
            if(source.m_276093_(DamageTypes.f_268450_)){return false;}
        }
        // Rejected in every phase, whatever getphase4 returns.
        if(source.m_276093_(DamageTypes.f_268493_)){return false;}
        if(source.m_276093_(DamageTypes.f_268641_)){return false;}
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Stores the current texture name under the key Texture, which m_7378_ reads back.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Only overwrites the value when the key is present, so a tag without it keeps the "pig"
        // default set in m_8097_.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and sets eight attribute values; StatsUpdatesBasedOnPhase later
        // reads and rewrites five of them.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22276_, 14.0D)
                .m_22268_(Attributes.f_22284_, 4D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22283_, 2.4D)
                .m_22268_(Attributes.f_22277_, 30.0D)
                .m_22268_(Attributes.f_22278_, 0.4D)
                .m_22268_(Attributes.f_22282_, 0.8D);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Runs before the super call, once for each call of m_6518_.
        this.StatsUpdatesBasedOnPhase();
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }
    /**
     * Each block reads one attribute, computes a new value from PhasesHandler.evolutionStats and
     * writes it back. A missing attribute returns from the whole method, so every later block is
     * skipped, not only that one.
     */
    public void StatsUpdatesBasedOnPhase(){
        {
            // When the new value is above the old one, the gain goes to m_5634_: a value of 14.0
            // with evolutionStats at 1.5 becomes 21.0, and m_5634_ gets 7.0. A factor of 1 or less
            // gives no gain, so no call.
            AttributeInstance mHealth = this.m_21051_(Attributes.f_22276_);
            if (mHealth == null) {return;}
            double priorCap = mHealth.m_22115_();
            double mHealthO = priorCap;
            mHealthO = mHealthO * PhasesHandler.evolutionStats;
            mHealth.m_22100_(mHealthO);
            if(priorCap < mHealth.m_22115_()){
                this.m_5634_((float) (mHealth.m_22115_()-priorCap));
            }
        }
        {
            AttributeInstance mKnockR = this.m_21051_(Attributes.f_22278_);
            if (mKnockR == null) {return;}
            double mKnockRO = mKnockR.m_22115_();
            mKnockRO = mKnockRO * PhasesHandler.evolutionStats;
            mKnockR.m_22100_(mKnockRO);
        }
        {
            AttributeInstance mArmour = this.m_21051_(Attributes.f_22284_);
            if (mArmour == null) {return;}
            double mArmourO = mArmour.m_22115_();
            mArmourO = mArmourO * PhasesHandler.evolutionStats;
            mArmour.m_22100_(mArmourO);
        }
        {
            AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
            if (attack == null) {return;}
            double attackO = attack.m_22115_();
            attackO = attackO * PhasesHandler.evolutionStats;
            attack.m_22100_(attackO);
        }
        {
            AttributeInstance mKnock = this.m_21051_(Attributes.f_22282_);
            if (mKnock == null) {return;}
            double mKnockO = mKnock.m_22115_();
            mKnockO = mKnockO + PhasesHandler.evolutionStats;
            mKnock.m_22100_(mKnockO);
        }
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Either item leads to the same handling; any other item falls through to super.
        if(itemstack.m_150930_(ModItems.THE_PURIFIER.get())|| itemstack.m_150930_(ModItems.SOUL_CATALYST.get())){
            // When f_35937_ of the player's m_150110_() is false, m_41622_ is called with 1 and a
            // callback that passes the player's m_7655_() to m_21190_.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41622_(1, player, (p_29272_) -> p_29272_.m_21190_(p_29272_.m_7655_()));
            }
            // With f_46443_ false, m_21406_ is called with EntityType.f_20510_; with it true, only
            // a particle is added at m_20185_, m_20186_ plus 1 and m_20189_. SUCCESS is returned
            // in both cases.
            if (!this.m_9236_().f_46443_){
                this.m_21406_(EntityType.f_20510_, false);
            }
            else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_()+0.0D, this.m_20186_()+1, this.m_20189_()+0.0D, 0.0D, 0.0D, 0.0D);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }
    protected void m_6153_(){
        // Raises f_20919_ by one per call and acts only when it equals 20 exactly, so after 20 it
        // keeps counting without acting again. m_142687_ with KILLED is called before m_21226_.
        this.f_20919_++;
        if (this.f_20919_ == 20){
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
