// Plain stand-in for the host's class net.minecraft.world.item.PickaxeItem (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends net.minecraft.world.item.DiggerItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super((float) attackDamage, attackSpeed, tier, BlockTags.f_144282_, properties);
    }
}
