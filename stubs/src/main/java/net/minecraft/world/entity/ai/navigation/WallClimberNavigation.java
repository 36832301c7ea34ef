// Plain stand-in for the host's class net.minecraft.world.entity.ai.navigation.WallClimberNavigation (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Ground navigation whose paths and moves may go up and down (walls); once the path is done (or stopped) it keeps
 * heading for the last position it was sent to, as the game does, until it is there.
 */
public class WallClimberNavigation extends GroundPathNavigation {
    private BlockPos pathToPosition;

    public WallClimberNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public boolean allowsVerticalMoves() {
        return true;
    }

    @Override
    public Path m_7864_(BlockPos pos, int accuracy) {
        this.pathToPosition = pos;
        return super.m_7864_(pos, accuracy);
    }

    @Override
    public Path m_6570_(Entity entity, int accuracy) {
        this.pathToPosition = entity.m_20183_();
        return super.m_6570_(entity, accuracy);
    }

    @Override
    public boolean m_5624_(Entity entity, double speed) {
        Path path = this.m_6570_(entity, 0);
        if (path != null) {
            return this.m_26536_(path, speed);
        }
        this.pathToPosition = entity.m_20183_();
        this.f_26497_ = speed;
        return true;
    }

    @Override
    public void m_7638_() {
        if (!this.m_26571_()) {
            super.m_7638_();
        } else if (this.pathToPosition != null) {
            double width = this.f_26494_.m_20205_();
            double x = this.f_26494_.m_20185_();
            double y = this.f_26494_.m_20186_();
            double z = this.f_26494_.m_20189_();
            boolean reached = this.pathToPosition.m_203198_(x, y, z) < width * width
                    || y > this.pathToPosition.m_123342_()
                    && BlockPos.m_274561_(this.pathToPosition.m_123341_(), y, this.pathToPosition.m_123343_()).m_203198_(x, y, z) < width * width;
            if (reached) {
                this.pathToPosition = null;
            } else {
                this.f_26494_.m_21566_().m_6849_(this.pathToPosition.m_123341_(), this.pathToPosition.m_123342_(), this.pathToPosition.m_123343_(), this.f_26497_);
            }
        }
    }
}
