// Plain stand-in for the host's class net.minecraft.world.item.ItemCooldowns (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Per-player item cooldowns, counted in ticks of tick(), which the player calls once per tick. */
public class ItemCooldowns {
    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    /** isOnCooldown */
    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    /** getCooldownPercent: the fraction of the cooldown still to run (0 when none) */
    public float m_41521_(Item item, float partialTicks) {
        Cooldown cooldown = cooldowns.get(item);
        if (cooldown == null || cooldown.endTime <= cooldown.startTime) {
            return 0.0F;
        }
        float total = (float) (cooldown.endTime - cooldown.startTime);
        float left = (float) cooldown.endTime - ((float) tickCount + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new Cooldown(tickCount, tickCount + ticks));
    }

    /** removeCooldown */
    public void m_41527_(Item item) {
        cooldowns.remove(item);
    }

    /** One tick: counts on and drops the cooldowns that ran out. */
    public void tick() {
        tickCount++;
        Iterator<Cooldown> it = cooldowns.values().iterator();
        while (it.hasNext()) {
            if (it.next().endTime <= tickCount) {
                it.remove();
            }
        }
    }

    private record Cooldown(int startTime, int endTime) {
    }
}
