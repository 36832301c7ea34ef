// Plain stand-in for the host's class net.minecraftforge.event.BuildCreativeModeTabContentsEvent (Forge), written from the mod's callers.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

/** Posted on the mod bus once per creative tab after its own contents are built (the mod's listener adds nothing). */
public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event implements net.minecraftforge.fml.event.IModBusEvent {
    /**
     * Unlike Forge, offers no accept methods.
     */
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tab = tab;
        this.tabKey = tabKey;
    }
}
