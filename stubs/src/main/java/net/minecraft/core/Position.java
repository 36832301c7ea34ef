// Plain stand-in for the host's class net.minecraft.core.Position (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

public interface Position {
    double m_7096_();

    double m_7098_();

    double m_7094_();
}
