// Plain stand-in for the host's class net.minecraft.world.entity.projectile.ThrowableItemProjectile (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A thrown projectile showing an item (its default item unless one is set). */
public abstract class ThrowableItemProjectile extends net.minecraft.world.entity.projectile.ThrowableProjectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /** setItem: keeps a copy of one of the stack. */
    public void m_37446_(ItemStack stack) {
        if (!stack.m_41619_()) {
            ItemStack copy = stack.m_41777_();
            copy.m_41764_(1);
            // Minecraft keeps this in synced entity data; this stub keeps a plain field.
            this.item = copy;
        } else {
            this.item = ItemStack.f_41583_;
        }
    }

    /** getDefaultItem */
    protected abstract Item m_7881_();

    /** getItem */
    @Override
    public ItemStack m_7846_() {
        return this.item.m_41619_() ? new ItemStack(this.m_7881_()) : this.item;
    }
}
