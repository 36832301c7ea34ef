/*
 * Defines a mob that attacks with InfectAMelee, flees from EnderMan, and gives itself an effect
 * whenever m_6457_ is called for a server player. Every m_6469_ call raises its f_22279_ attribute
 * by 0.015. On death it drops one item chosen from five equally likely outcomes. Its texture name,
 * starting as "wind", is kept in a synced TEXTURE entry and saved under "Texture".
 */
package net.norbero.invasion.Entities.CAI;

import java.util.Random;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulCatcherEntity extends SoullessOneClass{

    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulCatcherEntity.class, EntityDataSerializers.f_135030_);

    public SoulCatcherEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 1;
    }


    @Override
    public void m_6457_(@NotNull ServerPlayer pServerPlayer) {
        // Does not call super. Each call applies effect f_19597_ for 100 ticks at amplifier 1 to
        // this entity itself, not to the player passed in.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_,100,1));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starting texture name; it is defined after the superclass entries so the accessors below
        // can use it.
        this.f_19804_.m_135372_(TEXTURE, "wind");
    }


    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        // Keeps the superclass goals and adds two at priority 1. The avoid goal uses distance
        // 20.0F and speeds 2.0 and 2.
        super.m_8099_();

        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20.0F, 2.0, 2));
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.8, true){});
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        // nextInt(5) + 1 gives 1 to 5, each with a chance of 1 in 5. Outcomes 1 and 3 both drop
        // Items.f_42584_, so that item comes 2 times in 5, while essence, REFINED_SOUL and
        // f_42545_ each come 1 in 5. Looting is not used.
        super.m_7472_(source, looting, recentlyHitIn);
        Random random1 = new Random();
        int randomValue = random1.nextInt(5) + 1;
        if(randomValue == 1) {
            this.m_19983_(new ItemStack(Items.f_42584_, 1));
        } else if (randomValue == 2) {
            this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1));
        } else if(randomValue == 3){
            this.m_19983_(new ItemStack(Items.f_42584_, 1));
        } else if(randomValue == 4){
            this.m_19983_(new ItemStack(ModItems.REFINED_SOUL.get(), 1));
        } else{
            this.m_19983_(new ItemStack(Items.f_42545_, 1));
        }
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Runs before the superclass decides on the damage, so the increase happens whether or not
        // it returns true. The attribute's m_22115_ value is set to itself plus 0.015, so 0.22
        // becomes 0.235 and then 0.25, with no cap here.
        this.m_21051_(Attributes.f_22279_).m_22100_(this.m_21051_(Attributes.f_22279_).m_22115_() + 0.015);
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Checked first so a tag without the key keeps the "wind" value.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22276_, 12)
                .m_22268_(Attributes.f_22281_, 4)
                .m_22268_(Attributes.f_22277_, 45.0D)
                .m_22268_(Attributes.f_22278_, 0.45)
                .m_22268_(Attributes.f_22282_,1);
    }
}
