/*
 * A flying soul mob: the constructor swaps in a FlyingMoveControl, the goals add InfectAMelee on
 * top of the parent's, and every death drops one SOULLESS_ESSENCE. Its texture string defaults to
 * "soulskull", is synced through TEXTURE and persists under the "Texture" tag, so a saved value
 * survives reloading.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulSkullEntity extends SoullessOneClass
{
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);

    public SoulSkullEntity(EntityType<? extends Monster> type, Level world)
    {
        super(type, world);
        f_21364_ = 3;
        // Replaces the move control that super set; 20 is the maximum turn per tick, and true lets
        // the mob hover in place.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulskull");
    }

    public void setTexture(String texture)
    {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture()
    {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        // Priority 1 with speed modifier 1.4; the empty braces make an anonymous subclass that
        // overrides nothing.
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.4, true)
        {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn)
    {
        super.m_7472_(source, looting, recentlyHitIn);
        // Exactly one essence per call, unlike the random 0 to 4 from SoulPodEntity.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1));
    }


    @Override
    public void m_7380_(@NotNull CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound)
    {
        super.m_7378_(compound);
        // Without the key, the default from m_8097_ stays.
        if (compound.m_128441_("Texture"))
        {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // f_22280_ at 1 appears only in this builder among the four mobs; the others leave it out.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2D) // Movement Speed
                .m_22268_(Attributes.f_22280_, 1D)
                .m_22268_(Attributes.f_22276_, 9.0D) // Max Health
                .m_22268_(Attributes.f_22284_, 1.0D) // Armor
                .m_22268_(Attributes.f_22281_, 4.0D) // Damage
                .m_22268_(Attributes.f_22277_, 60.0D) // Follow Range
                .m_22268_(Attributes.f_22278_, 0.8D)
                .m_22268_(Attributes.f_22282_, .2D);
    }
}
