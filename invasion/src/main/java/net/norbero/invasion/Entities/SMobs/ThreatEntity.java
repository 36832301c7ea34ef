/*
 * Defines a melee mob built on SoullessOneClass that keeps a texture name and a kill count in
 * synched entity data and saves both to NBT. Each call to m_5993_ raises the count. Once the count
 * reaches six, the mob hands its position and the EVOLVED_THREAT type to
 * Harm_of_the_soulEffect.infectmobs and then calls m_146870_ on itself. A player holding
 * THE_PURIFIER or SOUL_CATALYST can convert it through the interaction handler instead.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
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
    /**
     * TEXTURE defaults to "threat" and KILLS to 0 in m_8097_. Both must be defined there before
     * the getters, setters or NBT load touch them.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ThreatEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Integer> KILLS = SynchedEntityData.m_135353_(ThreatEntity.class, EntityDataSerializers.f_135028_);

    public ThreatEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 14;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "threat");
        this.f_19804_.m_135372_(KILLS, 0);
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    protected void m_8099_() {
        super.m_8099_();
        // Adds a BleedingMelee goal at priority 1 with speed 1.4 and true as the third argument.
        // The trailing empty braces make an anonymous subclass that overrides nothing.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4D, true) {

        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // This fixed drop comes on top of whatever super produces: two SOULLESS_ESSENCE and one
        // Items.f_42413_, whatever the looting and recentlyHitIn values are.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 2));
        this.m_19983_(new ItemStack(Items.f_42413_, 1));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // The keys "Texture" and "Kills" must match the ones read back in m_7378_.
        compound.m_128359_("Texture", getTexture());
        compound.m_128405_("Kills", this.f_19804_.m_135370_(KILLS));
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is applied only if present, so a tag without it keeps the m_8097_ default
        // ("threat" or 0).
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
        if (compound.m_128441_("Kills")) {
            this.f_19804_.m_135381_(KILLS, compound.m_128451_("Kills"));
        }
    }

    @Override
    public void m_5993_(@NotNull Entity pKilled, int pScoreValue, @NotNull DamageSource pSource) {
        super.m_5993_(pKilled, pScoreValue, pSource);
        // KILLS rises by one per call, whatever pScoreValue is. For example, after five earlier
        // kills this makes 6 and takes the branch below.
        this.f_19804_.m_135381_(KILLS, this.f_19804_.m_135370_(KILLS) + 1);
        // After enough kills the threat evolves into a stronger form
        if (this.f_19804_.m_135370_(KILLS) >= 6) {
            // The test uses >=, so a count of 6 or more loaded from NBT still triggers on the next
            // kill. infectmobs gets this entity's position, the EVOLVED_THREAT type, this entity
            // and 20, and only after that is this entity passed to m_146870_.
            Harm_of_the_soulEffect.infectmobs(this.m_20183_(), SoullessOnes.EVOLVED_THREAT.get(), this, 20);
            this.m_146870_();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and overrides seven attribute values; the builder is returned
        // unbuilt.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22276_, 64)
                .m_22268_(Attributes.f_22284_, 12)
                .m_22268_(Attributes.f_22281_, 38)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 1.4)
                .m_22268_(Attributes.f_22282_, 2);
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // The held stack takes 1 damage through m_41622_ unless the player's
            // m_150110_().f_35937_ flag is set. The callback runs m_21190_ with p.m_7655_().
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (p) -> p.m_21190_(p.m_7655_()));
            }

            // The m_21406_ conversion to EntityType.f_20497_ runs only when the level's f_46443_
            // flag is false. Otherwise the code only adds one particle one block above the entity.
            // Both branches return SUCCESS.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20497_, false);
            } else {
                m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_()+1, this.m_20189_(), 0D, 0D, 0D);
            }

            return InteractionResult.SUCCESS;
        } else {
            // Any other held item falls through to the parent interaction.
            return super.m_6071_(pPlayer, pHand);
        }
    }
}
