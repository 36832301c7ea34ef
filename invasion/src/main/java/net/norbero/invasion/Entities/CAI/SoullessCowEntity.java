/*
 * Defines a hostile cow variant on SoullessOneClass. Its synced TEXTURE defaults to "soulless_cow"
 * and is saved and restored through the "Texture" tag. Its goals flee EnderMan within 20 blocks
 * and attack with BleedingMelee, and death adds two Items.f_42580_ after the inherited drops. In
 * m_6071_, a player holding THE_PURIFIER or SOUL_CATALYST spends one durability point. When
 * f_46443_ is false, the entity then calls m_21406_ with EntityType.f_20557_; otherwise it only
 * spawns a particle above itself.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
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
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(SoullessCowEntity.class, EntityDataSerializers.f_135030_);

    public SoullessCowEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_21364_ = 3;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default texture, set after super has defined the parent's data entries.
        this.f_19804_.m_135372_(TEXTURE, "soulless_cow");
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
        // Avoiding and attacking share priority 1. The two 1.5F values are the walk and sprint
        // speed modifiers used while fleeing.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EnderMan.class, 20.0F, 1.5F, 1.5F));
        // An anonymous subclass of BleedingMelee with no overrides.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4D, true) {});
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // A fixed count of 2 regardless of looting.
        ItemStack itemstack = new ItemStack(Items.f_42580_, 2);
        this.m_19983_(itemstack);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Only a present key overrides the default, so tags saved without it keep "soulless_cow".
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.14)
                .m_22268_(Attributes.f_22276_, (double) 16)
                .m_22268_(Attributes.f_22284_, (double) 6)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 30.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22282_, 2.5D);

    }

    // Using a purifying item turns it back into its normal form
    @Override
    public @NotNull InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Any item other than these two goes to the inherited interaction, so ordinary clicks
        // behave as they would on the parent.
        if (!itemstack.m_150930_(ModItems.THE_PURIFIER.get()) && !itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            return super.m_6071_(player, hand);
        } else {
            // When f_35937_ is set on the player's m_150110_ abilities, the item takes no wear.
            // Otherwise m_41622_ removes one point, and the lambda calls m_21190_ with the
            // player's m_7655_ hand.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            }

            // m_21406_ runs only when f_46443_ is false. The other branch adds one particle one
            // block above the entity's position with zero velocity.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20557_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + (double) 1, this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }

            // SUCCESS is returned on both branches, whether or not durability was taken.
            return InteractionResult.SUCCESS;
        }
    }
}
