/*
 * Defines a SoullessOneClass mob whose only synced value is a texture name, defaulting to
 * "creation" and kept under the "Texture" save key. It adds a BleedingMelee goal in m_8099_ and
 * three fixed drops in m_7472_. Unlike the other mobs beside it, it has no counter, no conversion
 * and no m_6071_ override, so that method is whatever it inherits.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CreationEntity extends SoullessOneClass {

    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CreationEntity.class, EntityDataSerializers.f_135030_);

    public CreationEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        f_21364_ = 7;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "creation");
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
        // The goal uses the same arguments as AbominationEntity's and ComminationEntity's goals:
        // 1.4 and true.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // None of the three counts uses looting: they are 4, 2 and 3 every time.
        m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 4));
        m_19983_(new ItemStack(Items.f_42403_, 2));
        m_19983_(new ItemStack(Items.f_42583_, 3));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // When the key is absent, loading leaves the default from m_8097_ in place.
        if (compound.m_128441_("Texture"))
            setTexture(compound.m_128461_("Texture"));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Like its siblings' builders it sets seven values without f_22283_. Its 40.0 for f_22276_
        // and 16.0 for f_22281_ are the highest of these mobs, and its 0.16 for f_22279_ is the
        // lowest.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.16).m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22284_, 8.0).m_22268_(Attributes.f_22281_, 16.0)
                .m_22268_(Attributes.f_22277_, 60.0)
                .m_22268_(Attributes.f_22278_, 0.9).m_22268_(Attributes.f_22282_, 0.5);
    }
}
