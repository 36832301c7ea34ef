/*
 * A monster with animation states driven each tick, a synced ATTACKING flag, and a synced texture
 * that starts as "soulvindi" and is saved under "Texture". m_8119_ calls setupAnimationStates only
 * when the level's m_5776_ check passes. There, the idle state restarts after a randomized wait,
 * and the attack state starts, repeats or stops to follow ATTACKING, which setAttacking sets. In
 * m_6457_ it targets the given player, gives itself two effects and the player one. On death it
 * places INFECTED_SOUL_SOIL at a position derived from its block position.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMeleeAnim;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SeekerEntity extends SoullessOneClass {

    /**
     * Registered with SynchedEntityData like TEXTURE, so setAttacking's value is what isAttacking
     * and every animation update read.
     */
    public static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(SeekerEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SeekerEntity.class, EntityDataSerializers.f_135030_);

    public SeekerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Updates left before the idle animation restarts; a value at or below zero triggers a restart
     * and a new wait.
     */
    private int idleAnimationTimeout = 0;

    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Counts down on every update that doesn't start an attack animation, including while
     * ATTACKING is false, so it can fall well below zero; the next update with ATTACKING true then
     * starts at once.
     */
    public int attackAnimationTimeout = 0;

    @Override
    public void m_8119_(){
        super.m_8119_();
        if (this.m_9236_().m_5776_()){
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The new wait is 80 plus the result of m_188503_(40), and the idle state restarts at
            // the current f_19797_; otherwise the wait drops by one.
            idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

        // Example: with ATTACKING true and the timeout at 0, the timeout becomes 10 and the attack
        // state starts; it starts again once ten more updates bring the timeout back to 0.
        if(this.isAttacking() && attackAnimationTimeout <= 0){
            attackAnimationTimeout = 10;
            attackAnimationState.m_216977_(this.f_19797_);
        } else{
            --this.attackAnimationTimeout;
        }

        // This check is separate from the timeout, so whenever ATTACKING is false m_216973_ is
        // called on the attack state, even partway through a cycle.
        if (!this.isAttacking()){
            attackAnimationState.m_216973_();
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            // In the STANDING pose the value is pPartialTick times 6, capped at 1, so 0.1 gives
            // 0.6 and 0.5 gives 1; every other pose gives 0. The result goes to f_267362_ together
            // with 0.2f.
            f = Math.min(pPartialTick * 6f, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    public void setAttacking(boolean attacking){
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking(){
        return this.f_19804_.m_135370_(ATTACKING);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulvindi");
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BleedingMeleeAnim(this, 1.4, true) {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Math.random() is in [0, 1), so the cast gives 0 to 4 with equal odds; a 0 builds a stack
        // of count zero, while the vanilla item is always one.
        int random1 = (int) (Math.random() * 5);
        this.m_19983_(new ItemStack(ModBlocks.INFECTED_SOUL_SOIL.get(), random1));
        this.m_19983_(new ItemStack(Items.f_42545_, 1));
    }

    // Targets a player as soon as they can see it, buffing itself and afflicting the player
    @Override
    public void m_6457_(@NotNull ServerPlayer pServerPlayer) {
        // Targeting and all three effects are applied before the superclass hook runs.
        this.m_6710_(pServerPlayer);
        // Both self effects last 600 ticks at amplifier 1; the player's effect lasts 200 ticks and
        // is built without an amplifier argument.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 1));
        pServerPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200));
        super.m_6457_(pServerPlayer);
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2);
        // All values are fixed; none is scaled by PhasesHandler.evolutionStats.
        builder = builder.m_22268_(Attributes.f_22276_, 40);
        builder = builder.m_22268_(Attributes.f_22284_, 9);
        builder = builder.m_22268_(Attributes.f_22281_, 12);
        builder = builder.m_22268_(Attributes.f_22277_, 60);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        builder = builder.m_22268_(Attributes.f_22282_, 1.8);
        return builder;
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
        // Runs after the superclass death handling; the m_49966_ state of INFECTED_SOUL_SOIL is
        // set at the position m_7495_ returns for the mob's block position, with flag value 3.
        this.m_9236_().m_7731_(this.m_20183_().m_7495_(), ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_(),3);
    }
}
