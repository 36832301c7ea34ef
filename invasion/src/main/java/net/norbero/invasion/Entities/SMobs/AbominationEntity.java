/*
 * Defines a SoullessOneClass mob with a synced texture name and a synced kill counter, both
 * defaulted in m_8097_ and saved and loaded under the "Texture" and "Kills" keys. m_5993_ raises
 * the counter on each call. Once the counter is at least 2 while PhasesHandler.getphase4() is
 * true, the mob's position, the COMMINATION type, the mob itself and 5 go to
 * Harm_of_the_soulEffect.infectmobs, and m_146870_ is then called. Right-clicking with
 * THE_PURIFIER or SOUL_CATALYST replaces the mob through m_21406_ with EntityType.f_20497_.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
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

public class AbominationEntity extends SoullessOneClass {

    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(AbominationEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Counts calls to m_5993_. It is written and read under "Kills", so progress toward the
     * conversion survives a save and reload.
     */
    public static final EntityDataAccessor<Integer> KILLS = SynchedEntityData.m_135353_(AbominationEntity.class, EntityDataSerializers.f_135028_);

    public AbominationEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        f_21364_ = 4;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "devourer");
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
        // The empty anonymous body overrides nothing, so the goal acts as a plain BleedingMelee
        // built with 1.4 and true.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Drop counts ignore looting: always 2 of SOULLESS_ESSENCE and 1 of f_42413_.
        m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 2));
        m_19983_(new ItemStack(Items.f_42413_, 1));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
        compound.m_128405_("Kills", this.f_19804_.m_135370_(KILLS));
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is restored only if it is present, so a tag without it keeps the default set in
        // m_8097_.
        if (compound.m_128441_("Texture"))
            setTexture(compound.m_128461_("Texture"));
        if (compound.m_128441_("Kills"))
            this.f_19804_.m_135381_(KILLS, compound.m_128451_("Kills"));
    }

    // after enough kills in phase 4, turns into a Commination
    @Override
    public void m_5993_(@NotNull Entity pKilled, int pScoreValue, @NotNull DamageSource pSource) {
        super.m_5993_(pKilled, pScoreValue, pSource);
        // The counter rises before the check, so the second kill itself can trigger the
        // conversion.
        this.f_19804_.m_135381_(KILLS, this.f_19804_.m_135370_(KILLS) + 1);
        // The test is >= 2 rather than == 2. If kills pile up to 3 while getphase4() is false, the
        // first call after it turns true converts at once.
        if (this.f_19804_.m_135370_(KILLS) >= 2 && PhasesHandler.getphase4()) {
            Harm_of_the_soulEffect.infectmobs(this.m_20183_(), SoullessOnes.COMMINATION.get(), this, 5);
            this.m_146870_();
        }
    }

    /**
     * Sets seven values, one fewer than AbnormityEntity's builder, with no f_22283_ entry.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.19).m_22268_(Attributes.f_22276_, 16.0)
                .m_22268_(Attributes.f_22284_, 3.0).m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22277_, 60.0)
                .m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22282_, 0.5);
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Same gate as in AbnormityEntity: only THE_PURIFIER or SOUL_CATALYST leads to the
        // replacement.
        if (!itemstack.m_150930_(ModItems.THE_PURIFIER.get()) && !itemstack.m_150930_(ModItems.SOUL_CATALYST.get()))
            return super.m_6071_(pPlayer, pHand);

        else {
            // When f_35937_ on m_150110_ is true, the item takes no damage. Otherwise m_41622_
            // charges 1.
            if (!pPlayer.m_150110_().f_35937_)
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));

            if (!this.m_9236_().f_46443_) {
                // The replacement type is f_20497_, not the f_20492_ used by AbnormityEntity.
                // ComminationEntity uses this same type.
                this.m_21406_(EntityType.f_20497_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.0, 0.0);
            }

            return InteractionResult.SUCCESS;
        }
    }
}
