// Plain stand-in for the host's class net.minecraft.world.entity.projectile.ItemSupplier (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {
    /** getItem */
    net.minecraft.world.item.ItemStack m_7846_();
}
