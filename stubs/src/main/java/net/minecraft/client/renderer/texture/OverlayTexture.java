// Plain stand-in for the host's class net.minecraft.client.renderer.texture.OverlayTexture (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = m_118093_(0, 10);

    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }

    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }
}
