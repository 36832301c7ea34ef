/*
 * Defines a soulless melee mob with a single synced texture key that, unlike the pig and evoker,
 * does not switch by health. m_8097_ registers the key with its default, m_8099_ adds a
 * BleedingMelee goal, m_7472_ adds fixed drops, and m_7380_ writes the key under the NBT name
 * Texture. createAttributes supplies its fixed attribute values.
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

public class SoullessPlayerEntity extends SoullessOneClass {
    /**
     * The only synced value in this class, defined in m_8097_ with the default "soulless_player".
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessPlayerEntity.class, EntityDataSerializers.f_135030_);

    public SoullessPlayerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 5; // XP reward for defeating the entity

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulless_player");

    }

    // Getter for texture
    public String getTexture() {
        // Returns the stored key directly, with no health check.
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Added at priority 1 with 1.4 and false; the empty anonymous body overrides nothing.
        this.f_21345_.m_25352_(1,new BleedingMelee(this, 1.4, false) {
        });
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Three SOULLESS_ESSENCE and two Items.f_42417_ drop every time after the superclass
        // drops, whatever the looting level.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 3));
        this.m_19983_(new ItemStack(Items.f_42417_, 2));
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Uses the same NBT name, Texture, as the other soulless mobs in this package.
        compound.m_128359_("Texture", this.getTexture()); // Save current texture
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22284_, 12D)
                .m_22268_(Attributes.f_22281_, 7D)
                .m_22268_(Attributes.f_22278_, 0.2D)
                .m_22268_(Attributes.f_22282_, 0.4D)
                .m_22268_(Attributes.f_22285_, 0.45D);
    }
}
