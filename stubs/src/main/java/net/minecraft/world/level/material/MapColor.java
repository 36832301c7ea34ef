// Plain stand-in for the host's class net.minecraft.world.level.material.MapColor (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.material;

// A map colour: its palette index and RGB value
public class MapColor {
    private static final MapColor[] BY_ID = new MapColor[64];
    public static final MapColor f_283808_ = new MapColor(0, 0);
    public static final MapColor f_283915_ = new MapColor(7, 31744);

    public final int f_283805_;
    public final int f_283871_;

    private MapColor(int id, int col) {
        this.f_283805_ = id;
        this.f_283871_ = col;
        BY_ID[id] = this;
    }

    public static MapColor m_284175_(int id) {
        MapColor color = BY_ID[id];
        return color == null ? f_283808_ : color;
    }
}
