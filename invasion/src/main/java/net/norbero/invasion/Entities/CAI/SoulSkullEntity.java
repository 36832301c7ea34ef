/*
 * Defines a smaller hostile mob on SoullessOneClass that swaps in a FlyingMoveControl, fights with
 * an InfectAMelee goal and hands one SOULLESS_ESSENCE to m_19983_ in m_7472_. Its texture name
 * lives in the synched entry TEXTURE, starts as "soulskull" and can be changed through setTexture.
 * The name is written under "Texture" on save and read back only when that key exists, so saves
 * without it keep the default.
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
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulSkullEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);

    public SoulSkullEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Set after super, so 3 replaces any value the superclass left in f_21364_.
        f_21364_ = 3;
        // Replaces the controller in f_21342_ once super has finished; the FlyingMoveControl gets
        // 20 as its turn limit and true so the mob can hover in place.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulskull");
    }

    public void setTexture(String texture) {
        // Writes through f_19804_, the same store the default went into, so it needs m_8097_ to
        // have created the entry first.
        this.f_19804_.m_135381_(TEXTURE, texture);
    }


    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {

        super.m_8099_();

        // An anonymous subclass with no overrides, built with this mob, 1.4 and true.
        this.f_21345_.m_25352_(1, new InfectAMelee(this,1.4, true) { });

    }

    @Override
    protected void m_7472_(@NotNull DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompoundTag) {
        super.m_7378_(pCompoundTag);
        // Only a present key replaces the default from m_8097_.
        if (pCompoundTag.m_128441_("Texture")) {
            this.setTexture(pCompoundTag.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The only builder among these mob classes that also sets f_22280_, here to 0.95; its
        // f_22276_ of 16 is the lowest of them.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.19D)
                .m_22268_(Attributes.f_22280_, 0.95D)

                .m_22268_(Attributes.f_22276_, 16.0D)

                .m_22268_(Attributes.f_22284_, 5.0D)
                .m_22268_(Attributes.f_22281_, 6.0)

                .m_22268_(Attributes.f_22277_,60)

                .m_22268_(Attributes.f_22278_,0.80)
                .m_22268_(Attributes.f_22282_,0.20)
                ;
    }
}
