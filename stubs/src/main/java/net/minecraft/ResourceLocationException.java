// Plain stand-in for the host's class net.minecraft.ResourceLocationException (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
