// Plain stand-in for the host's class net.minecraft.world.entity.ai.util.DefaultRandomPos (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Random walk targets around a mob (block centres at the mob's height; no terrain test). */
public class DefaultRandomPos {
    /**
     * Vertical is ignored here; the game also varies the height and rejects unwalkable or costly
     * positions.
     */
    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        RandomSource random = mob.m_217043_();
        for (int attempt = 0; attempt < 10; attempt++) {
            int dx = random.m_188503_(2 * horizontal + 1) - horizontal;
            int dz = random.m_188503_(2 * horizontal + 1) - horizontal;
            if (dx != 0 || dz != 0) {
                return at(mob, dx, dz);
            }
        }
        return null;
    }

    /** A position up to {@code horizontal} blocks away, within 90 degrees of the direction from {@code away} to the mob. */
    public static Vec3 getPosAway(PathfinderMob mob, int horizontal, int vertical, Vec3 away) {
        RandomSource random = mob.m_217043_();
        double ax = mob.m_20185_() - away.f_82479_;
        double az = mob.m_20189_() - away.f_82481_;
        for (int attempt = 0; attempt < 10; attempt++) {
            double angle = Math.atan2(az, ax) + (2.0F * random.m_188501_() - 1.0F) * (Math.PI / 2.0D);
            double dist = Math.sqrt(random.m_188500_()) * Math.sqrt(2.0D) * horizontal;
            double dx = dist * Math.cos(angle);
            double dz = dist * Math.sin(angle);
            if (Math.abs(dx) <= horizontal && Math.abs(dz) <= horizontal && ((int) Math.floor(dx) != 0 || (int) Math.floor(dz) != 0)) {
                return at(mob, (int) Math.floor(dx), (int) Math.floor(dz));
            }
        }
        return null;
    }

    private static Vec3 at(PathfinderMob mob, int dx, int dz) {
        return new Vec3(Math.floor(mob.m_20185_()) + dx + 0.5D, Math.floor(mob.m_20186_()), Math.floor(mob.m_20189_()) + dz + 0.5D);
    }
}
