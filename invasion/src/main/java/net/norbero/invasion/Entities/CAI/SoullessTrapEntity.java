/*
 * Defines a hostile mob on SoullessOneClass that keeps away from EnderMan entities, attacks with a
 * BleedingMelee goal, hands four SOULLESS_ESSENCE to m_19983_ in m_7472_, and creates a
 * SoulerMiteEntity in m_6667_. Its texture name sits in the synched TEXTURE entry, starting as
 * "soulless_trap1", with setTexture for changes. The name is saved under the "Texture" key, and
 * loading replaces the default only when that key is present.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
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
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessTrapEntity.class, EntityDataSerializers.f_135030_);

    public SoullessTrapEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Set after super, so 4 replaces any value the superclass left in f_21364_.
        f_21364_ = 4;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulless_trap1");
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

        // Both goals are added with the same first argument, 1; AvoidEntityGoal gets 20 as the
        // distance within which it reacts and 3 as both its walk and sprint speed factor while
        // fleeing.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class,20,3,3));
        // Built with 1.8, above the 1.4 that the other mobs in this package pass to their melee
        // goals.
        this.f_21345_.m_25352_(1, new BleedingMelee(this,1.8, true) { });

    }

    @Override
    protected void m_7472_(@NotNull DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        // A fixed count of 4; pLooting is not used.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 4));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompoundTag) {
        super.m_7378_(pCompoundTag);
        if (pCompoundTag.m_128441_("Texture")) {
            this.setTexture(pCompoundTag.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.20D)

                .m_22268_(Attributes.f_22276_, 22.0D)

                .m_22268_(Attributes.f_22284_, 7.0D)
                .m_22268_(Attributes.f_22281_, 8.0)

                .m_22268_(Attributes.f_22277_,40)

                .m_22268_(Attributes.f_22278_,0.50)
                .m_22268_(Attributes.f_22282_,0.20)
                ;
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
        // Read once so the new mob is placed at this entity's block position.
        BlockPos blockPos = this.m_20183_();
        SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoullessOnes.SOULERMITE.get(), this.m_9236_());
        // The BlockPos getters return ints, so the new mob gets whole-number coordinates; a block
        // at x 10 gives 10.0, not the block's centre at 10.5.
        soulerMite.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        // Passes the new mob's own m_21233_ value into m_21153_, so the number comes from its
        // attributes rather than a constant.
        soulerMite.m_21153_(soulerMite.m_21233_());
        this.m_9236_().m_7967_(soulerMite);
        this.m_9236_().m_7967_(soulerMite);
    }
}
