// Plain stand-in for the host's class net.minecraftforge.fml.event.IModBusEvent (Forge), written from the mod's callers.
package net.minecraftforge.fml.event;

/** Marks events posted on a mod's bus. */
public interface IModBusEvent {
}
