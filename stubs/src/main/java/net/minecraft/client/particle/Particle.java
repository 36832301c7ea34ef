// Plain stand-in for the host's class net.minecraft.client.particle.Particle (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107218_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected float f_107221_ = 0.6F;
    protected float f_107222_ = 1.8F;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 0.98F;
    protected boolean f_172259_;
    // stoppedByCollision: once a fall is stopped by a block, the particle moves no more
    private boolean stoppedByCollision;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107250_(0.2F, 0.2F);
        m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
        this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public void m_107253_(float red, float green, float blue) {
        this.f_107227_ = red;
        this.f_107228_ = green;
        this.f_107229_ = blue;
    }

    protected void m_107271_(float alpha) {
        this.f_107230_ = alpha;
    }

    public void m_5989_() {
        this.f_107209_ = f_107212_;
        this.f_107210_ = f_107213_;
        this.f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        this.f_107216_ -= 0.04D * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        if (f_172259_ && f_107213_ == f_107210_) {
            this.f_107215_ *= 1.1D;
            this.f_107217_ *= 1.1D;
        }
        this.f_107215_ *= f_172258_;
        this.f_107216_ *= f_172258_;
        this.f_107217_ *= f_172258_;
        if (f_107218_) {
            this.f_107215_ *= 0.7F;
            this.f_107217_ *= 0.7F;
        }
    }

    public abstract ParticleRenderType m_7107_();

    public void m_107274_() {
        this.f_107220_ = true;
    }

    public boolean m_107276_() {
        return !f_107220_;
    }

    protected void m_107250_(float width, float height) {
        this.f_107221_ = width;
        this.f_107222_ = height;
    }

    public void m_107264_(double x, double y, double z) {
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    // Plain collision: a particle with physics stops on the top of a non-air block below it.
    public void m_6257_(double dx, double dy, double dz) {
        if (stoppedByCollision) {
            return;
        }
        double wantedDy = dy;
        // The game collides the particle's bounding box with block collision shapes on all axes
        // and zeroes xd or zd on a side hit; here only downward moves are checked, against the one
        // block under the target point, taken as a full cube if not air: at y 65.2 moving -0.3
        // above a slab at y 64, the particle stops at 65.0 here but keeps falling to 64.5 in the
        // game.
        if (f_107219_ && dy < 0.0D) {
            BlockPos below = new BlockPos((int) Math.floor(f_107212_ + dx), (int) Math.floor(f_107213_ + dy), (int) Math.floor(f_107214_ + dz));
            if (!f_107208_.m_8055_(below).m_60795_()) {
                double top = below.m_123342_() + 1.0D;
                dy = Math.min(0.0D, top - f_107213_);
            }
        }
        m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
        if (Math.abs(wantedDy) >= 1.0E-5F && Math.abs(dy) < 1.0E-5F) {
            this.stoppedByCollision = true;
        }
        this.f_107218_ = wantedDy != dy && wantedDy < 0.0D;
    }

    // Plain accessors for tests.
    public double getY() {
        return f_107213_;
    }

    public float getAlpha() {
        return f_107230_;
    }
}
