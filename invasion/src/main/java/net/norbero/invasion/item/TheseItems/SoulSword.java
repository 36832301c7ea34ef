/*
 * Sword whose m_7579_ adds a WITHERING_BLEEDING effect from ModEffects to pTarget and otherwise
 * keeps SwordItem behaviour. Whether an enchantment can be applied at the enchanting table is
 * decided by that enchantment's f_44672_ check against this item.
 */
package net.norbero.invasion.item.TheseItems;

import net.norbero.invasion.effects.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class SoulSword extends SwordItem {
	public SoulSword(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
	@Override
	public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
		// Applied for 60 ticks at amplifier 1 before super.m_7579_, whose result is returned as
		// is.
		pTarget.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 1));
		return super.m_7579_(pStack, pTarget, pAttacker);
	}

	@Override
	@NotNull
	public Object getRenderPropertiesInternal(){
		return super.getRenderPropertiesInternal();
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Only stack.m_41720_() reaches f_44672_.m_7454_, so the rest of the stack's data plays no
		// part in the answer.
		return enchantment.f_44672_.m_7454_(stack.m_41720_());
	}

}
