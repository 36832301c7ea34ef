// Plain stand-in for the host's class net.minecraft.world.item.Tier (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    /** getUses */
    int m_6609_();

    /** getSpeed */
    float m_6624_();

    /** getAttackDamageBonus */
    float m_6631_();

    /** getRepairIngredient */
    Ingredient m_6282_();
}
