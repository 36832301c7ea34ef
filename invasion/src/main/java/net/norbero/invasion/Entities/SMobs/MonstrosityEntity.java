/*
 * Defines a mob with a synched texture string (default "zombiei") written to NBT, a priority-1
 * goal to avoid EnderMan plus a BleedingMelee attack, fixed attributes and extra drops. Using
 * THE_PURIFIER or SOUL_CATALYST on it damages the held item. The server then converts the mob to
 * another entity type through m_21406_, and the client shows a particle.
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

public class MonstrosityEntity extends SoullessOneClass {

    /**
     * Synched texture name; it is written under "Texture" on save.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(MonstrosityEntity.class, EntityDataSerializers.f_135030_);

    public MonstrosityEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 4;
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "zombiei");
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
    }

    /**
     * Both goals share priority 1. AvoidEntityGoal gets 20.0 as its distance and 2.0 for both
     * speeds, and BleedingMelee moves at 1.6.
     */
    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20.0F, 2.0, 2.0));
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.6, false) {
        });

    }

    /**
     * The first drop grows with looting, so looting 2 gives 4 of f_42500_; one f_42049_ is always
     * added.
     */
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42500_, 2 + looting));
        this.m_19983_(new ItemStack(Items.f_42049_, 1));
    }



    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22276_, 18.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22283_, 1.2)
                .m_22268_(Attributes.f_22277_, 30.0)
                .m_22268_(Attributes.f_22278_, 0.4)
                .m_22268_(Attributes.f_22282_, 0.3)
                .m_22268_(Attributes.f_22285_, 0.2);
    }

    /**
     * Runs on both sides. Unless the abilities flag f_35937_ is set, the stack takes 1 damage
     * through m_41622_, with a callback that calls m_21190_ for the player's hand. The server
     * converts the mob with m_21406_ (second argument false), while the client only spawns a
     * particle one block above it. Both sides return SUCCESS; any other item falls through to
     * super.
     */
    @NotNull
    @Override
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (p) -> {
                    p.m_21190_(p.m_7655_());
                });
            }
            if(!this.m_9236_().f_46443_)
                    this.m_21406_(EntityType.f_20501_, false);
            else
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0);
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(pPlayer, pHand);
        }
    }


}
