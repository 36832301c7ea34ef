/*
 * Defines a mob that keeps a texture name in synced data, attacks with a BleedingMelee goal at
 * priority 1, and reacts when a server player starts tracking it. At that moment it targets that
 * player and gives itself two effects for 600 ticks. The texture is written to NBT on save, and
 * this class has no setter for it.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SeekerEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SeekerEntity.class, EntityDataSerializers.f_135030_);

    public SeekerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Experience reward for killing this mob.
        f_21364_ = 6;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The parent call runs first; "soulvindi" is the default that getTexture returns until the
        // value is changed.
        this.f_19804_.m_135372_(TEXTURE, "soulvindi");
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {
        });
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer serverPlayer) {
        // Runs each time a server player begins tracking this mob; it targets that player before
        // the parent handler runs.
        this.m_6710_(serverPlayer);
        // Each effect lasts 600 ticks, 30 seconds at 20 ticks per second, at amplifier 1, the
        // second level; a later player re-applies both.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 1));
        super.m_6457_(serverPlayer);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22276_, 25)
                .m_22268_(Attributes.f_22284_, 9)
                .m_22268_(Attributes.f_22281_, 12)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22268_(Attributes.f_22282_, 0.3);
    }
}
