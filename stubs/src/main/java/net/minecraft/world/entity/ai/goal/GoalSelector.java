// Plain stand-in for the host's class net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean m_8036_() {
            return false;
        }
    });

    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public GoalSelector() {
    }

    public void m_25352_(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> m_148105_() {
        return this.availableGoals;
    }

    /** Per-tick update, goals in the order they were added as in the game: stop, start (taking flags over from interruptable lower-priority goals), tick. */
    public void m_25373_() {
        List<WrappedGoal> ordered = this.ordered();
        for (WrappedGoal wrapped : ordered) {
            // The game also stops goals holding a disabled control flag, and will not start them;
            // this stub keeps no disabled flags.
            if (wrapped.m_7620_() && !wrapped.m_8045_()) {
                wrapped.m_8041_();
            }
        }
        this.lockedFlags.entrySet().removeIf(entry -> !entry.getValue().m_7620_());

        for (WrappedGoal wrapped : ordered) {
            if (!wrapped.m_7620_() && this.availableGoals.contains(wrapped) && this.canReplaceAll(wrapped) && wrapped.m_8036_()) {
                for (Goal.Flag flag : wrapped.m_7684_()) {
                    WrappedGoal holder = this.lockedFlags.getOrDefault(flag, NO_GOAL);
                    holder.m_8041_();
                    this.lockedFlags.put(flag, wrapped);
                }
                wrapped.m_8056_();
            }
        }
        this.m_186081_(true);
    }

    /** Ticks the running goals; with false only those that require an update every tick (the game's in-between ticks). */
    public void m_186081_(boolean tickAllRunning) {
        for (WrappedGoal wrapped : this.ordered()) {
            if (wrapped.m_7620_() && this.availableGoals.contains(wrapped) && (tickAllRunning || wrapped.m_183429_())) {
                wrapped.m_8037_();
            }
        }
    }

    private boolean canReplaceAll(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.m_7684_()) {
            if (!this.lockedFlags.getOrDefault(flag, NO_GOAL).m_26002_(wrapped)) {
                return false;
            }
        }
        return true;
    }

    private List<WrappedGoal> ordered() {
        return new ArrayList<>(this.availableGoals);
    }
}
