/*
 * Defines a mob that leaps at its target and attacks with InfectAMelee, drops zero to four essence
 * on death, and then triggers an explosion with range 2 at its own position where f_46443_ is
 * false. Its texture name, starting as "soulpod", is kept in a synced TEXTURE entry and saved
 * under "Texture".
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

public class SoulPodEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulPodEntity.class, EntityDataSerializers.f_135030_);


    public SoulPodEntity( EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 2;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starting texture name, defined after the superclass entries so getTexture and setTexture
        // have a value to use.
        this.f_19804_.m_135372_(TEXTURE, "soulpod");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }


    @Override
    protected void m_8099_() {
        // Keeps the superclass goals and adds both new ones at priority 1; the leap goal gets
        // 0.6F.
        super.m_8099_();
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, (float)0.6));
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.4, true){});
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);

        // Math.random() is in [0, 1), so times 5 and truncated it gives 0 to 4, each equally
        // likely; 0.73 gives 3.65 and then 3. A roll of 0 makes a stack of count 0, and looting is
        // not used.
        int random1= (int) (Math.random()* 5);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), random1));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Checked first so a tag without the key keeps "soulpod".
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 14)
                .m_22268_(Attributes.f_22284_, 2)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_,40)
                .m_22268_(Attributes.f_22278_,0.2)
                .m_22268_(Attributes.f_22288_,0.5)
                .m_22268_(Attributes.f_22282_,0.6);
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
        // The normal death handling runs first. The guard means only the side where f_46443_ is
        // false calls m_254849_, with this entity as the source and the MOB interaction.
        if (!this.m_9236_().f_46443_) {
            float range = 2;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), range, Level.ExplosionInteraction.MOB);
        }
    }
}
