/*
 * Defines a small hostile mob built on SoullessOneClass. Its texture name lives in a synced string
 * entry, which is written to the entity's compound tag under "Texture" and read back from it. Its
 * goals add a leap and an InfectAMelee attack to the inherited ones, and its loot path adds a
 * random amount of soulless essence. createAttributes supplies the attribute builder for the
 * entity type.
 */
package net.norbero.invasion.Entities.SMobs;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulerMiteEntity extends SoullessOneClass {
    /**
     * The entry gets its default "soulmite" in m_8097_, and setTexture and getTexture both work on
     * that same entry.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulerMiteEntity.class, EntityDataSerializers.f_135030_);
    private List<SoulerMiteEntity> Soulermites = new ArrayList<>();
    public SoulerMiteEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 2;
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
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
        // Both goals share priority 1. The InfectAMelee is an empty anonymous subclass, with 1.4
        // and true passed straight to its constructor.
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.6F));
        this.f_21345_.m_25352_(1, new InfectAMelee(this,1.4,true) {});
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Math.random() is in [0,1), so the cast yields 0, 1 or 2. For example, 0.7 * 3 = 2.1
        // becomes 2, and a roll of 0 builds a stack of count zero.
        int random1 = (int)(Math.random() * 3);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(),random1));
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The key check keeps the "soulmite" default when the tag has no texture entry.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Each call sets a base value for one attribute on a fresh builder from Mob.m_21552_().
        // The builder is returned without being built.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22276_, 8.0F)
                .m_22268_(Attributes.f_22284_,1.0D)
                .m_22268_(Attributes.f_22281_, 2.0F)
                .m_22268_(Attributes.f_22277_, 40.0F)
                .m_22268_(Attributes.f_22278_, 0.1)
                .m_22268_(Attributes.f_22282_,0.3D);

    }
}
