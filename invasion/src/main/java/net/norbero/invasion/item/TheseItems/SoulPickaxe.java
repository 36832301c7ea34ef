/*
 * Pickaxe whose m_7579_ adds a WITHERED_ARMOUR effect from ModEffects to pTarget and then defers
 * to PickaxeItem. At the enchanting table it allows exactly the enchantments whose f_44672_
 * accepts this item.
 */
package net.norbero.invasion.item.TheseItems;

import net.norbero.invasion.effects.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class SoulPickaxe extends PickaxeItem {
	public SoulPickaxe(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
	@Override
	public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
		// Applied for 160 ticks at amplifier 2 before super.m_7579_ runs; the result of
		// super.m_7579_ is returned unchanged.
		pTarget.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 160, 2));
		return super.m_7579_(pStack, pTarget, pAttacker);
	}
	@Override
	@NotNull
	public Object getRenderPropertiesInternal(){
		return super.getRenderPropertiesInternal();
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		return enchantment.f_44672_.m_7454_(stack.m_41720_());
	}

}
