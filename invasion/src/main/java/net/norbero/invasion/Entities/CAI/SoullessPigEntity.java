/*
 * Defines a melee pig-like mob that keeps a synced texture string and saves it in NBT under
 * "Texture". It avoids Endermen and attacks with BleedingMelee, and it drops five of a vanilla
 * item on death. Using either of two purifying items on it, on the server, converts it to a
 * vanilla entity type; on the client it only shows particles.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoullessPigEntity extends SoullessOneClass {

	/**
	 * String key registered for this class; its default "pig" is set in m_8097_.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessPigEntity.class, EntityDataSerializers.f_135030_);

	public SoullessPigEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.f_21364_ = 2;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Texture that the mob keeps unless loaded NBT provides another.
		this.f_19804_.m_135372_(TEXTURE, "pig");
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
		// Both goals share priority 1; the avoid goal reacts to Endermen within 20.0, with both
		// speed factors 2.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EnderMan.class, 20.0F, 2, 2));
		// Anonymous BleedingMelee subclass with speed factor 1.6 and the flag true.
		this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.6, true){});
    }

	
	@Override
	protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// A fixed count of 5, added on top of super's loot whatever the looting level.
		m_19983_(new ItemStack(Items.f_42486_, 5));
	}

    @Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		// Pairs with m_7378_ below so the chosen texture survives saving and reloading.
		compound.m_128359_("Texture", getTexture());
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		// A missing key leaves the "pig" default in place.
		if (compound.m_128441_("Texture"))
		setTexture(compound.m_128461_("Texture"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base attribute set and overrides eight values.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.2)
				.m_22268_(Attributes.f_22276_, 14)
				.m_22268_(Attributes.f_22284_, 4)
				.m_22268_(Attributes.f_22281_, 4)
				.m_22268_(Attributes.f_22283_, 2.4)
				.m_22268_(Attributes.f_22277_, 30)
				.m_22268_(Attributes.f_22278_, 0.4)
				.m_22268_(Attributes.f_22282_, 0.8);
	}

	@Override
	public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
		// Either item counts as purifying; any other item goes to super.
		ItemStack itemstack = pPlayer.m_21120_(pHand);
		if (!itemstack.m_150930_((ModItems.THE_PURIFIER.get())) &&
				!itemstack.m_150930_((ModItems.SOUL_CATALYST.get())))
			return super.m_6071_(pPlayer, pHand);
		// The held stack loses 1 durability unless the player's f_35937_ ability flag is set.
		if (!pPlayer.m_150110_().f_35937_)
			itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
		if (!this.m_9236_().f_46443_) // Purified: convert into the vanilla entity on the server
			this.m_21406_(EntityType.f_20510_, false);
		else
			this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0);
		// Reports success on both sides so the interaction is consumed.
		return InteractionResult.SUCCESS;
	}

}
