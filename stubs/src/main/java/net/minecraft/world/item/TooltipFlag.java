// Plain stand-in for the host's class net.minecraft.world.item.TooltipFlag (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new Default(false, false);

    record Default(boolean advanced, boolean creative) implements TooltipFlag {
    }
}
