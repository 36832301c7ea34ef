// Plain stand-in for the host's class net.minecraft.world.phys.HitResult (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) {
        this.f_82445_ = location;
    }
}
