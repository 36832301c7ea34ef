// Plain stand-in for the host's class net.minecraft.world.item.enchantment.Enchantment (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item.enchantment;

/** An enchantment; the mod only reads its category. */
public class Enchantment {
    /** category */
    public EnchantmentCategory f_44672_;
}
