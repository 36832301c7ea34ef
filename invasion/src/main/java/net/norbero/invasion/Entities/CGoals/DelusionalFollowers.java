/*
 * Goal that attaches a mob to a nearby Soulless One and makes it mirror that leader. m_8036_ scans
 * a cube around the follower and stores the first entity for which m_20145_ is false as
 * influencer, and m_8037_ then reads that stored field every tick. While following, the mob heads
 * to a random nearby spot every 90 ticks, copies the leader's target, and gains two effects once
 * m_21224_ is true on the leader.
 */
package net.norbero.invasion.Entities.CGoals;

import java.util.List;

import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;

public class DelusionalFollowers extends Goal {
    private final PathfinderMob follower; // The entity following the influencer
    private Monster influencer; // The entity being followed
    private final float area; // Radius searched for a Soulless One to follow

    public DelusionalFollowers(PathfinderMob follower, float range) {
        this.follower = follower;
        this.area = range;
    }

    /**
     * With an area of 16, the box is 32 blocks on each side, centred on the follower.
     */
    private List<SoullessOneClass> NearbySoullessOnes() {
        // Find all Soulless One entities within the specified area
        AABB searchArea = new AABB(follower.m_20185_() - area, follower.m_20186_() - area, follower.m_20189_() - area,
                follower.m_20185_() + area, follower.m_20186_() + area, follower.m_20189_() + area);
        return follower.m_9236_().m_45976_(SoullessOneClass.class, searchArea);
    }

    @Override
    public boolean m_8036_() {
        List<SoullessOneClass> soullessOnes = NearbySoullessOnes();
        if (!soullessOnes.isEmpty()) {
            for (SoullessOneClass soulless : soullessOnes)
            {
                if (!soulless.m_20145_())
                {
                    influencer = soulless; // Assign the first visible nearby Soulless One as the influencer
                    return true;
                }
            }

        }
        // influencer is left unchanged when nothing qualifies, so it can still hold an earlier
        // leader.
        return false;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (influencer != null) {
            // Periodically wander to a random spot near the follower
            if (follower.f_19797_ % 90 == 0) {
                // The int casts truncate toward zero, so an x of -3.7 becomes -3 rather than -4.
                BlockPos pos = new BlockPos((int) follower.m_20208_(2D), follower.m_146904_(), (int) follower.m_20262_(2D));
                Path followerPath = follower.m_21573_().m_7864_(pos, 80);
                // Moves at the follower's own m_6113_ value, and the walk is re-planned only on
                // ticks where the counter is a multiple of 90.
                follower.m_21573_().m_26536_(followerPath, follower.m_6113_());
            }

            // Copy the influencer's current target
            if (influencer.m_5448_() != null) {
                follower.m_6710_(influencer.m_5448_());
                follower.m_6858_(true);
            } else {
                follower.m_6858_(false);
            }

            // These effects are reapplied on every tick the leader stays in this state while the
            // goal keeps running, each time for 240 ticks (12 seconds).
            if (influencer.m_21224_())
            {
                follower.m_6858_(true);
                follower.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 240, 1));
                follower.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 240));
            }
        }
    }

}
