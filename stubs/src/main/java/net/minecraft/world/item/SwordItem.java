// Plain stand-in for the host's class net.minecraft.world.item.SwordItem (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

/**
 * This stub gives no attack attribute modifiers, unlike the game's sword.
 */
public class SwordItem extends net.minecraft.world.item.TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    /** attackDamage is added to the tier's bonus; attackSpeed is the modifier to the base speed 4. */
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
        this.attackDamage = (float) attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    /** hurtEnemy: a hit costs the sword one durability point */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}
