/*
 * Defines a melee player-like mob that keeps a synced texture string and saves it in NBT under
 * "Texture". It avoids Endermen and fights with BleedingMelee. On death it drops three soulless
 * essence and two of a vanilla item. A private Evolved counter goes from 0 to 1 on the first
 * m_6469_ call and goes back to 0 in m_6153_.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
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
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoullessPlayerEntity extends SoullessOneClass {
	/**
	 * String key registered for this class; its default "soulless_player" is set in m_8097_.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessPlayerEntity.class,
			EntityDataSerializers.f_135030_);

	public SoullessPlayerEntity(EntityType<? extends Monster> type, Level world) {
		super(type, world);
		this.f_21364_ = 6;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(TEXTURE, "soulless_player");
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
		// Avoids Endermen out to 40 blocks, twice the range the trap and pig mobs use, with both
		// speed factors 1.8.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EnderMan.class, 40, 1.8, 1.8));
		// Speed factor 1.4 with the flag false, unlike the trap and pig mobs, which pass true.
		this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, false){});

	}

	/**
	 * Starts at 0 and only ever becomes 1; only m_6469_ reads it.
	 */
	private int Evolved = 0;

	@Override
	protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Fixed counts added to super's loot; looting does not change them.
		m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 3));
		m_19983_(new ItemStack(Items.f_42417_, 2));
	}

	@Override
	public boolean m_6469_(@NotNull DamageSource source, float amount) {
		// Runs before super, so the counter moves even if super then rejects the damage.
		if (this.Evolved == 0) {
			this.Evolved++;
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		// Keeps the default texture when the key is absent.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base attribute set and overrides seven values; any attribute not
		// listed keeps Mob's default.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.18)
				.m_22268_(Attributes.f_22276_, 24)
				.m_22268_(Attributes.f_22284_, 18)
				.m_22268_(Attributes.f_22281_, 7)
				.m_22268_(Attributes.f_22278_, 0.2)
				.m_22268_(Attributes.f_22282_, 0.4)
				.m_22268_(Attributes.f_22285_, 0.45)

		;
	}

	// Reset the evolution counter while dying
	@Override
	protected void m_6153_() {
		// The counter is cleared after super's death handling, so from then on Evolved reads 0.
		super.m_6153_();
		Evolved = 0;
	}

}
