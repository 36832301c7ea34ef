/*
 * Defines a SoullessOneClass mob with the same synced texture and kill counter as
 * AbominationEntity, saved under the same keys, but with a higher threshold and no phase check.
 * Once m_5993_ has counted at least 4 kills, a boolean from m_188499_ picks THREAT or
 * BROKEN_CATACLYSM for Harm_of_the_soulEffect.infectmobs, and m_146870_ is then called.
 * Right-clicking with THE_PURIFIER or SOUL_CATALYST replaces the mob through m_21406_ with
 * EntityType.f_20497_.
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
import net.minecraft.util.RandomSource;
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

public class ComminationEntity extends SoullessOneClass {

	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ComminationEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * This accessor is registered against ComminationEntity, so it is separate from
	 * AbominationEntity.KILLS. It starts at the 0 set in m_8097_ unless "Kills" is loaded.
	 */
	public static final EntityDataAccessor<Integer> KILLS = SynchedEntityData.m_135353_(ComminationEntity.class, EntityDataSerializers.f_135028_);

	public ComminationEntity(EntityType<? extends Monster> type, Level world) {
		super(type, world);
		f_21364_ = 8;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(TEXTURE, "commin");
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
		this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {
		});
	}

	@Override
	protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// The drops match AbominationEntity's exactly and ignore looting.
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
		// A missing key leaves the default from m_8097_, as in AbominationEntity.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("Kills"))
			this.f_19804_.m_135381_(KILLS, compound.m_128451_("Kills"));
	}

	// after enough kills, turns into one of two stronger forms at random
	@Override
	public void m_5993_(@NotNull Entity pKilled, int pScoreValue, @NotNull DamageSource pSource) {
		super.m_5993_(pKilled, pScoreValue, pSource);
		this.f_19804_.m_135381_(KILLS, this.f_19804_.m_135370_(KILLS) + 1);
		// Calls one to three only increment the counter, and the fourth reaches the branch.
		// Because the test is >=, a restored count above 4 also converts on the next kill.
		if (this.f_19804_.m_135370_(KILLS) >= 4) {
			// Both branches pass the same position, source mob and 5; only the target type
			// differs.
			if (RandomSource.m_216327_().m_188499_()) {
				Harm_of_the_soulEffect.infectmobs(this.m_20183_(), SoullessOnes.THREAT.get(), this, 5);
			} else {
				Harm_of_the_soulEffect.infectmobs(this.m_20183_(), SoullessOnes.BROKEN_CATACLYSM.get(), this, 5);
			}
			this.m_146870_();
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Several values are about double AbominationEntity's, for example 32.0 against 16.0 for
		// f_22276_ and 10.0 against 6.0 for f_22281_.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.2).m_22268_(Attributes.f_22276_, 32.0)
				.m_22268_(Attributes.f_22284_, 8.0).m_22268_(Attributes.f_22281_, 10.0)
				.m_22268_(Attributes.f_22277_, 60.0).m_22268_(Attributes.f_22278_, 1.2)
				.m_22268_(Attributes.f_22282_, 0.5);
	}

	@Override
	public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
		ItemStack itemstack = pPlayer.m_21120_(pHand);
		if (!itemstack.m_150930_(ModItems.THE_PURIFIER.get()) && !itemstack.m_150930_(ModItems.SOUL_CATALYST.get()))
			return super.m_6071_(pPlayer, pHand);

		else {
			// When f_35937_ on m_150110_ is true, the item takes no damage. Otherwise m_41622_
			// charges 1, and the callback hands the player's m_7655_ to m_21190_.
			if (!pPlayer.m_150110_().f_35937_)
				itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));

			// The m_21406_ replacement runs only when f_46443_ is false, and the particle only
			// when it is true. SUCCESS is returned either way.
			if (!this.m_9236_().f_46443_) {
				this.m_21406_(EntityType.f_20497_, false);
			} else {
				this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.0, 0.0);
			}

			return InteractionResult.SUCCESS;
		}
	}
}
