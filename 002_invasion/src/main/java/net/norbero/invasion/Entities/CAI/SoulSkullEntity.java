/*
 * Defines a flying mob built on SoullessOneClass that keeps a TEXTURE string in synched entity
 * data, defaults it to "soulskull", and writes it to and reads it from a CompoundTag under
 * "Texture". Its goal set adds one MOVE-flagged goal. That goal steers the FlyingMoveControl
 * toward the target's m_20299_(1) point. When the two bounding boxes meet, the goal calls m_7327_
 * and applies HARM_OF_THE_SOUL for 200 ticks. On death m_7472_ adds one SOULLESS_ESSENCE after the
 * inherited drops, and createAttributes supplies this type's base attribute values.
 */
package net.norbero.invasion.Entities.CAI;

import java.util.EnumSet;

import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SoulSkullEntity extends SoullessOneClass {
    /**
     * Registered against this class with a string serializer. Its value exists only once m_8097_
     * has defined the default, so getTexture depends on that override having run.
     */
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(SoulSkullEntity.class, EntityDataSerializers.f_135030_);

    public SoulSkullEntity(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
        f_21364_ = 3;
        // The chase goal moves the skull only through f_21342_, so the inherited move control is
        // replaced here with the flying one.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Super runs first so the parent's data entries are defined as well, then TEXTURE gets its
        // default.
        this.f_19804_.m_135372_(TEXTURE, "soulskull");
    }

    public void setTexture(String texture) {
        // m_7378_ also goes through this setter, so a loaded texture is synced the same way as one
        // set at runtime.
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Flies straight at the target and applies its effect on contact
        this.f_21345_.m_25352_(1, new Goal() {
            {
                // Claiming MOVE lets the goal selector keep other MOVE goals from running at the
                // same time.
                this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            }

            @Override
            public boolean m_8036_() {
                // Starts only when there is a target and the move control's m_24995_ reports
                // false.
                if (SoulSkullEntity.this.m_5448_() != null && !SoulSkullEntity.this.m_21566_().m_24995_()) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean m_8045_() {
                // Uses the opposite m_24995_ test to m_8036_, and also stops once the target is
                // gone or m_6084_ fails for it.
                return SoulSkullEntity.this.m_21566_().m_24995_() && SoulSkullEntity.this.m_5448_() != null && SoulSkullEntity.this.m_5448_().m_6084_();
            }

            @Override
            public void m_8056_() {
                LivingEntity livingentity = SoulSkullEntity.this.m_5448_();
                Vec3 vector3d = livingentity.m_20299_(1);
                // Aims at the target's m_20299_(1) point with speed factor 1.0.
                SoulSkullEntity.this.f_21342_.m_6849_(vector3d.f_82479_, vector3d.f_82480_, vector3d.f_82481_, 1.0D);
            }

            @Override
            public void m_8037_() {
                LivingEntity livingentity = SoulSkullEntity.this.m_5448_();
                // The contact test is a bounding-box intersection. Because m_8037_ runs every
                // tick, the attack and a fresh 200-tick effect repeat on each tick the boxes still
                // overlap.
                if (SoulSkullEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
                    SoulSkullEntity.this.m_7327_(livingentity);
                    livingentity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 200));
                } else {
                    double d0 = SoulSkullEntity.this.m_20280_(livingentity);
                    // The target is re-aimed only while the m_20280_ value is under 16.0.
                    // Otherwise the last goal position set stands.
                    if (d0 < 16.0D) {
                        Vec3 vector3d = livingentity.m_20299_(1);
                        SoulSkullEntity.this.f_21342_.m_6849_(vector3d.f_82479_, vector3d.f_82480_, vector3d.f_82481_, 1.0D);
                    }
                }
            }
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Always exactly one SOULLESS_ESSENCE, added after whatever super drops.
        ItemStack itemstack = new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1);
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
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    /**
     * Sets eight attribute keys on top of the Mob.m_21552_ builder. f_22280_ is set only for this
     * entity in this document.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, (double) 0.19)
                .m_22268_(Attributes.f_22280_, 0.95D)
                .m_22268_(Attributes.f_22276_, (double) 16)
                .m_22268_(Attributes.f_22284_, (double) 5)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 60.0D)
                .m_22268_(Attributes.f_22278_, 0.8D)
                .m_22268_(Attributes.f_22282_, 0.2D);

    }

}
