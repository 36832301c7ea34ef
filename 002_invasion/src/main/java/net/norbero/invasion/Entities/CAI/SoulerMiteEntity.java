/*
 * Defines a small melee mob on SoullessOneClass. It keeps a synced TEXTURE string that defaults to
 * "soulmite" and is saved and restored under the "Texture" tag key. Its goals pair a
 * LeapAtTargetGoal with an InfectAMelee attack, and m_7472_ adds a random count of
 * SOULLESS_ESSENCE after the inherited drops.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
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
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulerMiteEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(SoulerMiteEntity.class, EntityDataSerializers.f_135030_);

    public SoulerMiteEntity(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
        f_21364_ = 2;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default texture. Super is called first so the parent's data entries are defined too.
        this.f_19804_.m_135372_(TEXTURE, "soulmite");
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
        // Both goals share priority 1, so neither ranks above the other. The empty braces on
        // InfectAMelee make an anonymous subclass that overrides nothing.
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.6F));
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.4D, true) {});
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Math.random() lies in [0,1), so times 4 it truncates to 0..3. For example 0.8 gives 3.2,
        // which becomes 3, and anything under 0.25 gives 0, which makes a stack of count 0.
        int random1 = (int)(Math.random() * 4);
        ItemStack itemstack = new ItemStack(ModItems.SOULLESS_ESSENCE.get(), random1);
        this.m_19983_(itemstack);
    }


    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Saves the current synced texture so a reload can restore a value changed through
        // setTexture.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Restores the texture only when the key exists, so older tags without it keep the
        // "soulmite" default.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    /**
     * Seven attribute keys. Unlike SoulSkullEntity there is no f_22280_ entry.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, (double) 0.22)
                .m_22268_(Attributes.f_22276_, (double) 10)
                .m_22268_(Attributes.f_22284_, (double) 4)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 40D)
                .m_22268_(Attributes.f_22278_, 0.1D)
                .m_22268_(Attributes.f_22282_, 0.6D);

    }

}
