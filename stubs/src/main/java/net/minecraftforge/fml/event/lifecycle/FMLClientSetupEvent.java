// Plain stand-in for the host's class net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge), written from the mod's callers.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent {
    public FMLClientSetupEvent() {
    }
}
