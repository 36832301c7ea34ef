// Plain stand-in for the host's class net.minecraft.world.entity.WalkAnimationState (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

/** Limb swing: speed eases toward a target each tick and position advances by the speed. */
public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** setSpeed */
    public void m_267771_(float speed) {
        this.speed = speed;
    }

    /** update */
    public void m_267566_(float targetSpeed, float factor) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
    }

    /** speed(partialTick) */
    public float m_267711_(float partialTick) {
        return this.speedOld + (this.speed - this.speedOld) * partialTick;
    }

    /** position(partialTick) */
    public float m_267590_(float partialTick) {
        return this.position - this.speed * (1.0F - partialTick);
    }
}
