/*
 * Defines a soulless cow mob that holds two synced texture names and picks between them by health,
 * so it looks decomposed once it is badly hurt. Its goals make it avoid EnderMan entities and
 * fight with BleedingMelee, and its loot path adds two of Items.f_42580_. Right-clicking it with
 * THE_PURIFIER or SOUL_CATALYST costs one point of item durability, unless the player's f_35937_
 * flag is set. Where f_46443_ is false the cow is converted into EntityType.f_20557_, and on the
 * other side a particle appears instead.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoullessCowEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessCowEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Nothing in this class changes DECOMPOSED_TEXTURE after m_8097_ gives it
     * "corrupteds/corrupted_cow", because setTexture only writes TEXTURE.
     */
    public static final EntityDataAccessor<String> DECOMPOSED_TEXTURE = SynchedEntityData.m_135353_(SoullessCowEntity.class, EntityDataSerializers.f_135030_);
    public SoullessCowEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 3;
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulless_cow");
        this.f_19804_.m_135372_(DECOMPOSED_TEXTURE, "corrupteds/corrupted_cow");
    }
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }
    // At half health or below the decomposed texture is shown
    public String getTexture() {
        // The test is inclusive. With a maximum of 16, a current value of exactly 8 already
        // returns the decomposed name, and healing above 8 switches back to TEXTURE.
        return this.m_21223_() <= this.m_21233_() / 2.0F ? this.f_19804_.m_135370_(DECOMPOSED_TEXTURE) : this.f_19804_.m_135370_(TEXTURE);
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both goals share priority 1. The avoid goal takes 20.0F as its distance and 1.5 for both
        // speed arguments.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EnderMan.class, 20.0F, 1.5, 1.5));
        this.f_21345_.m_25352_(1, new BleedingMelee(this,1.4,true) {});
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42580_, 2));
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // The saved value comes from getTexture, so it depends on health at save time and may be
        // the decomposed name. Loading writes whatever was saved into TEXTURE.
        compound.m_128359_("Texture", this.getTexture());
    }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.14)
                .m_22268_(Attributes.f_22276_, 16.0F)
                .m_22268_(Attributes.f_22284_,6.0D)
                .m_22268_(Attributes.f_22281_,6.0D)
                .m_22268_(Attributes.f_22277_, 30.0F)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22282_,0.75D);
    }
    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // Durability is spent only when the abilities flag f_35937_ is clear. If the stack
            // breaks, the callback runs m_21190_ with the player's m_7655_() hand.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (player) -> {
                    player.m_21190_(player.m_7655_());
                });
            }

            // Conversion through m_21406_ happens only where f_46443_ is false. The other side
            // spawns one particle at y + 1.0 with zero velocity, and both sides return SUCCESS.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20557_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }

            return InteractionResult.SUCCESS;
        } else {
            // Any other held item falls back to the inherited interaction.
            return super.m_6071_(pPlayer, pHand);
        }
    }
}
