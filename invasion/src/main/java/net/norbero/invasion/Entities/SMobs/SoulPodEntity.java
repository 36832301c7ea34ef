/*
 * A small melee mob that leaps at its target. When it dies and the level's f_46443_ flag is false,
 * it sets off a zero-radius explosion and calls InvasionEventsManager.SummonSpreaders at its
 * block. Its texture string defaults to "soulpod", is synced through TEXTURE and is saved and
 * loaded under "Texture". Each death drops a random amount of SOULLESS_ESSENCE.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.handlers.InvasionEventsManager;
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

public class SoulPodEntity extends SoullessOneClass
{
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulPodEntity.class, EntityDataSerializers.f_135030_);

    public SoulPodEntity(EntityType<? extends Monster> type, Level world)
    {
        super(type, world);

        f_21364_ = 2;
    }


    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulpod");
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

        // LeapAtTargetGoal with 0.6 and InfectAMelee both sit at priority 1, added after whatever
        // super registers.
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.6F));
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.4, true)
        {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn)
    {
        super.m_7472_(source, looting, recentlyHitIn);
        // Math.random() is below 1, so the cast gives 0 to 4; a roll of 0 creates a stack with
        // count 0.
        int random1 = (int) (Math.random() * 5);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), random1));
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
        // Without the key, the "soulpod" default from m_8097_ stays.
        if (compound.m_128441_("Texture"))
        {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }


    public static AttributeSupplier.Builder createAttributes()
    {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2D) // Movement Speed
                .m_22268_(Attributes.f_22276_, 7.0D) // Max Health
                .m_22268_(Attributes.f_22281_, 2.0D) // Damage
                .m_22268_(Attributes.f_22277_, 40.0D) // Follow Range
                .m_22268_(Attributes.f_22288_, 0.5D)
                .m_22268_(Attributes.f_22278_, .10D)
                .m_22268_(Attributes.f_22282_, .3D);
    }
    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource)
    {
        super.m_6667_(pDamageSource);
        // Runs only when f_46443_ is false, and only after super has handled the death.
        if(!this.m_9236_().f_46443_)
        {
            int range = 0;
            // Radius 0 with interaction MOB, centred on the pod's position.
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), range, Level.ExplosionInteraction.MOB);
            // The values 6, 2, 10, 24 and 280 are passed through unchanged, together with the
            // pod's block position.
            InvasionEventsManager.SummonSpreaders(this.m_9236_(), this.m_20183_(), 6, 2, 10, 24, 280);
        }
    }
}
