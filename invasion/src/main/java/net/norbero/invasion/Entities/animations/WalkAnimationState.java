/*
 * Tracks a smoothed walk speed and an accumulated position, keeping the previous speed so values
 * can be blended between two updates.
 */
package net.norbero.invasion.Entities.animations;

import net.minecraft.util.Mth;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    public WalkAnimationState() {
    }

    public void setSpeed(float pSpeed) {
        this.speed = pSpeed;
    }

    public void update(float pSpeed, float pFactor) {
        this.speedOld = this.speed;
        // Moves speed part of the way toward the target, so from 0 toward 1 with factor 0.4 it
        // becomes 0.4, and that is added to position.
        this.speed += (pSpeed - this.speed) * pFactor;
        this.position += this.speed;
    }

    public float speed() {
        return this.speed;
    }

    public float speed(float pPartialTick) {
        return Mth.m_14179_(pPartialTick, this.speedOld, this.speed);
    }

    public float position() {
        return this.position;
    }

    public float position(float pPartialTick) {
        // Steps back along the last increment, so position 10 with speed 2 at partial 0.5 gives 9.
        return this.position - this.speed * (1.0F - pPartialTick);
    }

    public boolean isMoving() {
        return this.speed > 1.0E-5F;
    }
}
