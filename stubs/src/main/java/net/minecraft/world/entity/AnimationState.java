// Plain stand-in for the host's class net.minecraft.world.entity.AnimationState (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import java.util.function.Consumer;

/** Start time and accumulated play time (ms) of one animation. */
public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    /** start */
    public void m_216977_(int tickCount) {
        this.lastTime = (long) tickCount * 1000L / 20L;
        this.accumulatedTime = 0L;
    }

    /** stop */
    public void m_216973_() {
        this.lastTime = STOPPED;
    }

    /** ifStarted */
    public void m_216979_(Consumer<AnimationState> action) {
        if (this.m_216984_()) {
            action.accept(this);
        }
    }

    /** updateTime */
    public void m_216974_(float ageInTicks, float speed) {
        if (this.m_216984_()) {
            long now = (long) (ageInTicks * 1000.0F / 20.0F);
            this.accumulatedTime += (long) ((float) (now - this.lastTime) * speed);
            this.lastTime = now;
        }
    }

    /** getAccumulatedTime */
    public long m_216981_() {
        return this.accumulatedTime;
    }

    /** isStarted */
    public boolean m_216984_() {
        return this.lastTime != STOPPED;
    }
}
