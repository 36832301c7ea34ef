/*
 * Defines a soulless trap mob that avoids EnderMan, fights through a BleedingMelee goal and spawns
 * a Soulermite when it dies. Its single texture key lives in synced data set up in m_8097_;
 * setTexture can replace it, and m_7380_/m_7378_ save and restore it under the NBT name Texture.
 * Drops and attributes are fixed values.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoullessTrapEntity extends SoullessOneClass {

    /**
     * Registered for this class with the string serializer; the default "soulless_trap1" comes
     * from m_8097_.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessTrapEntity.class, EntityDataSerializers.f_135030_);

    public SoullessTrapEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulless_trap1");

    }

    // Getter and setter for texture
    public void setTexture(String texture) {
        // getTexture returns this key exactly as stored, so a value set here is what it returns at
        // any health.
        this.f_19804_.m_135381_(TEXTURE, texture);   }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Same avoidance as the pig but passing 3.0 for both speed arguments; both goals share
        // priority 1.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EnderMan.class, 20.0F, 3.0D, 3.0D));
        // A BleedingMelee with 1.8 and true; the empty anonymous body overrides nothing.
        this.f_21345_.m_25352_(1,new BleedingMelee(this, 1.8, true) {
        });
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Four SOULLESS_ESSENCE drop after the superclass drops, whatever the looting level.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 4));
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());}
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A missing Texture entry leaves the default key from m_8097_ in place.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.1925)
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22284_, 5D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22277_, 40D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22282_, 0.2);
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        // The superclass death handling runs first, and the spawn below then uses the block
        // position this mob occupied at that moment.
        super.m_6667_(pDamageSource);
        // Get the position of the soulless creature when it dies
        BlockPos blockPos = this.m_20183_();

        // Spawn a Soulermite at the position of the soulless creature
        var Soulerm = new SoulerMiteEntity(SoullessOnes.SOULERMITE.get(), this.m_9236_());
        // Placed at blockPos's integer coordinates and given health equal to its own m_21233_
        // before being added to the level.
        Soulerm.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        Soulerm.m_21153_(Soulerm.m_21233_());
        this.m_9236_().m_7967_(Soulerm);
        this.m_9236_().m_7967_(Soulerm);
    }
}
