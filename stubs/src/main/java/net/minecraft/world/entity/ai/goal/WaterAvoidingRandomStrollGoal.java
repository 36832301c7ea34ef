// Plain stand-in for the host's class net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * A random stroll that heads for land: a mob in water looks up to 15 blocks away for a spot out
 * of water; on land it looks for a land spot, except with the given probability, when it strolls
 * anywhere as {@link RandomStrollGoal} does.
 */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    protected final float f_25985_;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        super(mob, speedModifier);
        this.f_25985_ = probability;
    }

    @Override
    protected Vec3 getPosition() {
        if (this.mob.m_20069_()) {
            Vec3 land = this.landPos(15);
            return land == null ? super.getPosition() : land;
        }
        return this.mob.m_217043_().m_188501_() >= this.f_25985_ ? this.landPos(10) : super.getPosition();
    }

    /** LandRandomPos: a random spot within the range whose block is not water. */
    private Vec3 landPos(int horizontal) {
        for (int attempt = 0; attempt < 10; attempt++) {
            Vec3 pos = DefaultRandomPos.getPos(this.mob, horizontal, 7);
            if (pos != null && !this.mob.m_9236_().m_8055_(BlockPos.m_274446_(pos)).m_60713_(Blocks.f_49990_)) {
                return pos;
            }
        }
        return null;
    }
}
