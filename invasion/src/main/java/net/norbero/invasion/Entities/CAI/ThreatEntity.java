/*
 * Defines the strongest of these hostile mobs on SoullessOneClass, which counts its kills and, on
 * reaching six, passes its position to Harm_of_the_soulEffect.infectmobs with the EVOLVED_THREAT
 * type and removes itself. Two synched entries back it: TEXTURE, starting as "threat", and KILLS,
 * starting at 0, saved under "Texture" and "Kills" and restored only when present, so the count
 * carries across reloads. Using THE_PURIFIER or SOUL_CATALYST on it calls m_21406_ with
 * EntityType.f_20497_ on the server side and shows a particle on the client side.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.effects.Harm_of_the_soulEffect;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ThreatEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ThreatEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Kept in f_19804_ like TEXTURE; m_5993_, m_7380_ and m_7378_ all read or write the count
     * there.
     */
    public static final EntityDataAccessor<Integer> KILLS = SynchedEntityData.m_135353_(ThreatEntity.class, EntityDataSerializers.f_135028_);

    public ThreatEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Set after super, so 14 replaces any value the superclass left in f_21364_.
        f_21364_ = 14;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "threat");
        // The starting count; a save without a "Kills" key keeps this 0.
        this.f_19804_.m_135372_(KILLS, 0);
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

        this.f_21345_.m_25352_(1, new BleedingMelee(this,1.4, true) { });

    }

    @Override
    protected void m_7472_(@NotNull DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 2));
        // Besides two essences, one Items.f_42413_; neither count uses pLooting.
        this.m_19983_(new ItemStack(Items.f_42413_, 1));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128359_("Texture", this.getTexture());
        // Written with the tag's int writer so m_7378_ can read it back with m_128451_.
        pCompound.m_128405_("Kills", this.f_19804_.m_135370_(KILLS));
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompoundTag) {
        super.m_7378_(pCompoundTag);
        if (pCompoundTag.m_128441_("Texture")) {
            this.setTexture(pCompoundTag.m_128461_("Texture"));
        }
        if (pCompoundTag.m_128441_("Kills")) {
            // Restored through m_135381_, the same path m_5993_ uses, so a saved count of 5 needs
            // one more kill to reach 6.
            this.f_19804_.m_135381_(KILLS, pCompoundTag.m_128451_("Kills"));
        }
    }

    @Override
    public void m_5993_(@NotNull Entity pKilled, int pScoreValue, @NotNull DamageSource pSource) {
        super.m_5993_(pKilled, pScoreValue, pSource);
        // Read, add one, write back: the sixth kill takes the stored value from 5 to 6, which
        // passes the check below.
        this.f_19804_.m_135381_(KILLS, this.f_19804_.m_135370_(KILLS) + 1);
        // Uses >= rather than ==, so a count restored at 6 or more still triggers on the next
        // kill.
        if (this.f_19804_.m_135370_(KILLS) >= 6)
        {
            // Calls infectmobs with the evolved type, this entity as source and 20 points, then
            // removes this entity so only the evolved one is left.
            Harm_of_the_soulEffect.infectmobs(this.m_20183_(),SoullessOnes.EVOLVED_THREAT.get(),this,20);
            this.m_146870_();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The largest f_22276_ (64) and f_22281_ (38) of these four mobs.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.20D)

                .m_22268_(Attributes.f_22276_, 64.0D)

                .m_22268_(Attributes.f_22284_, 12.0D)
                .m_22268_(Attributes.f_22281_, 38.0)

                .m_22268_(Attributes.f_22277_,60)

                .m_22268_(Attributes.f_22278_,1.4)
                .m_22268_(Attributes.f_22282_,2.00)
                ;
    }

    @Override
    @NotNull
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        // Only the stack in the hand used for this interaction is checked.
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // When m_150110_().f_35937_ is set the stack is left alone; otherwise m_41622_ is
            // called with 1, and its callback passes the player's m_7655_ to m_21190_.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
            }
            // f_46443_ splits the work: when false, m_21406_ runs with EntityType.f_20497_ and
            // false; when true, one particle appears a block above this mob's position with zero
            // motion.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20497_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.0, 0.0, 0.0);
            }
            // SUCCESS is returned on both sides, so a purifier or catalyst never reaches super;
            // any other item falls through to it.
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(pPlayer, pHand);
    }
}
