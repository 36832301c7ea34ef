// Plain stand-in for the host's class net.minecraft.world.level.material.MapColor (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.material;

// A map colour (nothing here draws maps, so it is only a value blocks carry)
public class MapColor {
    /** NONE */
    public static final MapColor f_283808_ = new MapColor();
    /** PLANT */
    public static final MapColor f_283915_ = new MapColor();

    private MapColor() {
    }
}
