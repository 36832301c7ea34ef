// Plain stand-in for the host's class net.minecraftforge.fml.LogicalSide (Forge), written from the mod's callers.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isServer() {
        return this == SERVER;
    }
}
