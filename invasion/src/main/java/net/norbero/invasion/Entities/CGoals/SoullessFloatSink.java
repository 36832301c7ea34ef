/*
 * Goal active while the mob is in any fluid. It pushes the mob 0.1 upward each tick when m_20077_
 * holds and 0.05 downward otherwise, so the mob rises in that case and sinks in other fluids.
 */
package net.norbero.invasion.Entities.CGoals;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class SoullessFloatSink extends Goal
{
    private PathfinderMob mob;

    public SoullessFloatSink(PathfinderMob pMob) {
        this.mob = pMob;
    }

    @Override
    public boolean m_8036_() {
        return mob.isInFluidType();
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (mob.m_20077_()) {
            mob.m_20256_(mob.m_20184_().m_82520_(0,0.1,0));
        } else {
            mob.m_20256_(mob.m_20184_().m_82520_(0,-0.05,0));
        }
    }
}
