/*
 * A Monster whose combat and animations are driven by two synced data values, ATTACKING and
 * TEXTURE. On the m_5776_ side, each m_8119_ call advances the idle and attack AnimationStates,
 * and the attack one follows whatever setAttacking last wrote. Damage handling refuses two damage
 * types at all times and six more while PhasesHandler.getphase4() is true. Drops include a random
 * count of VOIDLESS, and twenty counts of f_20919_ after death the entity is removed and a
 * VOIDLESS block is set beneath its position. TEXTURE survives saving through the "Texture" NBT
 * key.
 */
package net.norbero.invasion.Entities.custom;

import net.norbero.invasion.Entities.AI.BleedingMeleeAnim;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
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
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class SeekerEntity extends Monster {

    /**
     * Assigned only when the level's f_46443_ flag is false at construction; in any other case it
     * stays null.
     */
    MinecraftServer server;

    public SeekerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
        this.m_21557_(false);
        if (!this.m_9236_().f_46443_) {
            this.server = this.m_20194_();
        }
    }

    /**
     * Boolean synced through f_19804_; it starts as false in m_8097_, and isAttacking reads it to
     * drive the attack animation.
     */
    public static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(SeekerEntity.class, EntityDataSerializers.f_135035_);

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Ticks left before the idle animation is restarted; zero at creation, so the first
     * setupAnimationStates call starts it immediately.
     */
    private int idleAnimationTimeout = 0;

    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Ticks left in the current attack animation cycle, set to 10 when a cycle begins.
     */
    public int attackAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Animation states are only advanced where m_5776_ is true, after the superclass step has
        // run.
        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {

        // When the countdown runs out, it is reloaded as m_188503_(40) plus 80 and the idle state
        // restarts at the current f_19797_; otherwise it drops by one.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

        // The else branch also runs while not attacking, so the timeout keeps falling below zero
        // when idle. The next time ATTACKING turns true the <= 0 check passes at once and the
        // animation starts on that tick; it then restarts every 10 ticks while the flag stays
        // true.
        if (this.isAttacking() && attackAnimationTimeout <= 0) {
            this.attackAnimationTimeout = 10;
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.attackAnimationTimeout;
        }

        // Clearing ATTACKING ends the attack animation on the next call, even in the middle of a
        // 10-tick cycle.
        if (!this.isAttacking()) {
            this.attackAnimationState.m_216973_();
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        // Only the STANDING pose feeds a nonzero value: a partial tick of 0.1 gives 0.6, while 0.5
        // gives 3.0, capped to 1. Any other pose passes 0.
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6F, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    public void setAttacking(boolean bool) {
        this.f_19804_.m_135381_(ATTACKING, bool);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // TEXTURE starts as "soulvindi" and ATTACKING as false; the accessors must be registered
        // here before setTexture, getTexture, setAttacking or isAttacking touch f_19804_.
        this.f_19804_.m_135372_(SeekerEntity.TEXTURE, "soulvindi");
        this.f_19804_.m_135372_(SeekerEntity.ATTACKING, false);
    }

    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SeekerEntity.class, EntityDataSerializers.f_135030_);

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(SeekerEntity.TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(SeekerEntity.TEXTURE);
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener>
    m_5654_(){
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take precedence in a goal selector; the melee goal and the water-avoiding
        // stroll share priority 1, and the 1.4-speed stroll at 8 is the fallback.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0));
        // Targeting order: any LivingEntity for which m_21023_ reports HARM_OF_THE_SOUL, or
        // whatever hurt it (priority 1); then players (2); then any LivingEntity that TagsHandler
        // does not class as infected (3).
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (e) ->
                e.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Mob.class));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, (e) ->
                !TagsHandler.Entities.isInfectedEntity(e)));
        this.f_21345_.m_25352_(1, new BleedingMeleeAnim(this, 1.4, true) {

        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, (double)1.4));
    }
    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }


    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);

        // Math.random() is below 1, so this truncates to 0 through 4; for example, 0.73 gives 3. A
        // roll of 0 yields an empty VOIDLESS stack, while the f_42545_ stack always has count 1.
        int random1 = (int) (Math.random() * 5);

        this.m_19983_(new ItemStack(ModBlocks.VOIDLESS.get(), random1));
        this.m_19983_(new ItemStack(Items.f_42545_, 1));
    }


    @Override
    public void m_6457_(@NotNull ServerPlayer pServerPlayer) {

        // The player passed in becomes this entity's target through m_6710_, and the entity gives
        // itself two effects for 600 ticks at amplifier 1.
        this.m_6710_(pServerPlayer);
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 1));

        // The player gets one effect for 200 ticks, and the superclass handling runs only after
        // all of these changes.
        pServerPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200));
        super.m_6457_(pServerPlayer);
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // While phase 4 is active, these six damage types are refused outright by returning false
        // before super is reached.
        if (PhasesHandler.getphase4()) {

            if (source.m_276093_(DamageTypes.f_268631_))
            {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268534_))
            {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268565_))
            {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268671_))
            {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268722_))
            {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268450_))
            {
                return false;
            }
        }

        // These two types are refused whatever the phase; every other source goes on to the
        // superclass.
        if (source.m_276093_(DamageTypes.f_268493_))
        {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268641_))
        {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Only TEXTURE is saved; ATTACKING and both animation timeouts are not written.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The key is checked first, so a tag without "Texture" leaves the "soulvindi" default from
        // m_8097_ in place.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose p_33597_) {
        return super.m_6972_(p_33597_).m_20388_(1f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base values for seven attributes, chained onto the builder returned by Mob.m_21552_().
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.20D)
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22284_, 9.0D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22277_, 60.0D)
                .m_22268_(Attributes.f_22278_, 0.8D)
                .m_22268_(Attributes.f_22282_, 1.8D);
    }

    protected void m_6153_() {
        // f_20919_ goes up by one per call; removal happens only on the call where it reaches
        // exactly 20.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            // The position is captured before m_142687_ removes the entity, so the block placement
            // uses the spot where it was standing.
            BlockPos blockPos = this.m_20183_();
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
            // leaves a block of its own kind below where it died
            m_9236_().m_7731_(blockPos.m_7495_(), ModBlocks.VOIDLESS.get().m_49966_(), 3);
        }
    }
}
