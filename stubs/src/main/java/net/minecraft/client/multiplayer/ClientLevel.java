// Plain stand-in for the host's class net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.multiplayer;

import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// The client's copy of the world: client side, its particles go to the particle engine.
public class ClientLevel extends Level {
    private final Minecraft minecraft;

    public ClientLevel(Minecraft minecraft) {
        super(true);
        this.minecraft = minecraft;
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        // Unlike the game, no camera-distance or particle-setting cull happens here.
        minecraft.f_91061_.m_107370_(options, x, y, z, xd, yd, zd);
    }

    // Advances the level time by one tick.
    public void m_104726_(BooleanSupplier hasTimeLeft) {
        this.gameTime++;
        this.dayTime++;
    }

    // Ticks every entity that is not removed and drops the removed ones.
    public void m_104804_() {
        tickEntities();
    }

    public Iterable<Entity> m_104735_() {
        return m_8583_();
    }
}
