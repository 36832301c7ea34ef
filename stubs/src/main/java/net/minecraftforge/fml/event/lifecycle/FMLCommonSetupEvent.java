// Plain stand-in for the host's class net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (Forge), written from the mod's callers.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent {
    public FMLCommonSetupEvent() {
    }
}
