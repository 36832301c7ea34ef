// Plain stand-in for the host's class net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/** Which living entities an attacker may pick: alive, not a spectator, the selector, combat rules, range, line of sight. */
public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    private boolean testInvisible = true;
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions m_26893_() {
        this.testInvisible = false;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target == null || !target.m_6084_()) {
            return false;
        }
        if (target instanceof Player player && player.m_5833_()) {
            return false;
        }
        if (this.selector != null && !this.selector.test(target)) {
            return false;
        }
        if (attacker != null) {
            // The game's combat test also requires that the attacker can attack the target's
            // entity type and is not allied to it.
            if (this.isCombat && !attacker.m_6779_(target)) {
                return false;
            }
            if (this.range > 0.0D) {
                // The game multiplies 0.7 by the target's armour cover, with a floor of 0.1, and
                // halves the result for a matching mob head; the fixed 0.07 here matches it only
                // for an invisible target with no armour.
                double visibility = this.testInvisible && target.m_20145_() ? 0.07D : 1.0D;
                double max = Math.max(this.range * visibility, 2.0D);
                if (attacker.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > max * max) {
                    return false;
                }
            }
            if (this.checkLineOfSight && attacker instanceof Mob mob && !mob.m_21574_().m_148306_(target)) {
                return false;
            }
        }
        return true;
    }
}
