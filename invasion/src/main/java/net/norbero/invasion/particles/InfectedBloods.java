package net.norbero.invasion.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Infected blood. A falling drop sinks with gravity and becomes a ground splat where it lands; a
 * ground splat lies still and fades out over its life. Both take a random sprite from their set.
 */
public class InfectedBloods extends TextureSheetParticle {
    /**
     * Set once by the provider. It picks both the set-up in the constructor and the branch taken
     * on each tick.
     */
    private final boolean falling;

    protected InfectedBloods(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites, boolean falling) {
        super(level, x, y, z);
        this.falling = falling;
        // The sprite is picked once here and never changes while the particle lives.
        this.m_108335_(sprites);
        // Dark, sickly red.
        this.m_107253_(0.35F, 0.05F, 0.08F);
        if (falling) {
            // Keeps a tenth of the spawn motion, then gravity takes over.
            this.f_107215_ = xd * 0.1D;
            this.f_107216_ = yd * 0.1D;
            this.f_107217_ = zd * 0.1D;
            this.f_107226_ = 0.06F;
            this.f_107225_ = 40 + this.f_107223_.m_188503_(20);
        } else {
            // A splat never moves, so it needs no collision either.
            this.f_107215_ = 0.0D;
            this.f_107216_ = 0.0D;
            this.f_107217_ = 0.0D;
            this.f_107226_ = 0.0F;
            this.f_107219_ = false;
            this.f_107225_ = 60 + this.f_107223_.m_188503_(40);
            this.f_107663_ *= 1.5F;
        }
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The parent tick may already have ended the particle, and a finished drop must not leave
        // a splat.
        if (!this.m_107276_()) {
            return;
        }
        if (this.falling) {
            // On landing the drop is replaced by a ground splat at the same spot.
            if (this.f_107218_) {
                this.m_107274_();
                // The splat is given zero motion, and LandProvider ignores motion anyway.
                this.f_107208_.m_7106_(InvasionParticles.INFECTED_BLOOD_GROUND.get(), this.f_107212_, this.f_107213_, this.f_107214_, 0.0D, 0.0D, 0.0D);
            }
        } else {
            // Fades linearly, reaching nothing at the end of its life.
            this.m_107271_(1.0F - (float) this.f_107224_ / (float) this.f_107225_);
        }
    }

    @Override
    public ParticleRenderType m_7107_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Ground splats (INFECTED_BLOOD_GROUND). The spawn motion is ignored.
     */
    public static class LandProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public LandProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // false selects the still, fading splat branch.
            return new InfectedBloods(level, x, y, z, xd, yd, zd, this.sprites, false);
        }
    }

    /**
     * Falling drops (INFECTED_BLOOD_FALL).
     */
    public static class FallProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public FallProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // true selects the falling branch, which keeps a tenth of xd, yd and zd.
            return new InfectedBloods(level, x, y, z, xd, yd, zd, this.sprites, true);
        }
    }
}
