/*
 * Defines a melee mob that keeps a synced texture string, writes it to entity NBT under "Texture"
 * and reads it back when present. Each base tick it passes its level and itself to
 * TrapReplaces.execute and then calls m_6210_. When it dies it drops four soulless essence on top
 * of the normal loot. It also adds a SoulerMite with full health at its block position.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.proceduresthatneedtobegoals.TrapReplaces;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoullessTrapEntity extends SoullessOneClass {
	/**
	 * One string key per class, so it is separate from the other soulless mobs' TEXTURE keys;
	 * m_8097_ gives it a default value.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessTrapEntity.class, EntityDataSerializers.f_135030_);

	public SoullessTrapEntity(EntityType<? extends Monster> type, Level world) {
		super(type, world);
		this.f_21364_ = 4;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// This default stays whenever loaded NBT has no "Texture" entry, because m_7378_ only
		// overwrites it when the key exists.
		this.f_19804_.m_135372_(TEXTURE, "soulless_trap1");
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
		// The avoid goal and the melee goal share priority 1, so neither outranks the other by
		// number; the avoid goal has a 20.0 range and both speed factors set to 3.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EnderMan.class, 20.0F, 3, 3));
		// Anonymous subclass of BleedingMelee with speed factor 1.8 and the flag set to true.
		this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.8, true){});
	}

	@Override
	protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Fixed count of 4 on top of super's loot; the looting level is ignored here.
		m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 4));

		
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after super's tick work, so TrapReplaces sees this tick's updated state.
		TrapReplaces.execute(this.m_9236_(), this);

		m_6210_();
	}

	

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		// The key check keeps the default texture for saves that lack it.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base attribute set and overrides seven values; anything not listed
		// keeps Mob's default.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.2).m_22268_(Attributes.f_22276_, 22)
				.m_22268_(Attributes.f_22284_, 7).m_22268_(Attributes.f_22281_, 8).m_22268_(Attributes.f_22277_, 40)
				.m_22268_(Attributes.f_22278_, 0.5).m_22268_(Attributes.f_22282_, 0.2);
	}

	@Override
    public void m_6667_(DamageSource pDamageSource) {
		// The parent death logic runs before the mite is created.
		super.m_6667_(pDamageSource);
        // Get the position of the entity as it dies
        BlockPos blockPos = this.m_20183_();

        // Create a new instance of SoulerMiteEntity
        SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoullessOnes.SOULERMITE.get(), this.m_9236_());
        // Block coordinates are whole numbers, so the mite lands on the block corner: an entity
        // dying at (10.7, 64.0, -3.2) gives a mite at (10.0, 64.0, -4.0).
        soulerMite.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
		// Sets the new mite's health to its own maximum before it is added.
		soulerMite.m_21153_(soulerMite.m_21233_());
        // Add the new SoulerMiteEntity to the world
        m_9236_().m_7967_(soulerMite);
        m_9236_().m_7967_(soulerMite);
    }

}
