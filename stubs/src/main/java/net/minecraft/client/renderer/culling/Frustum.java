// Plain stand-in for the host's class net.minecraft.client.renderer.culling.Frustum (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

// Plain view volume: a sphere of the view distance around the camera (no projection matrix here).
public class Frustum {
    private final double viewDistance;
    private double camX;
    private double camY;
    private double camZ;

    public Frustum(double viewDistance) {
        this.viewDistance = viewDistance;
    }

    public void m_113002_(double camX, double camY, double camZ) {
        this.camX = camX;
        this.camY = camY;
        this.camZ = camZ;
    }

    public boolean m_113029_(AABB box) {
        double dx = Math.max(0.0D, Math.max(box.f_82288_ - camX, camX - box.f_82291_));
        double dy = Math.max(0.0D, Math.max(box.f_82289_ - camY, camY - box.f_82292_));
        double dz = Math.max(0.0D, Math.max(box.f_82290_ - camZ, camZ - box.f_82293_));
        return dx * dx + dy * dy + dz * dz <= viewDistance * viewDistance;
    }
}
