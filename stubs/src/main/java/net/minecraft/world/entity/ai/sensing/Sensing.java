// Plain stand-in for the host's class net.minecraft.world.entity.ai.sensing.Sensing (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.sensing;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Line-of-sight answers of a mob, cached until the next tick. */
public class Sensing {
    private final Mob mob;
    private final Set<Entity> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Entity> unseen = Collections.newSetFromMap(new IdentityHashMap<>());

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    public void m_26789_() {
        this.seen.clear();
        this.unseen.clear();
    }

    public boolean m_148306_(Entity entity) {
        if (this.seen.contains(entity)) {
            return true;
        }
        if (this.unseen.contains(entity)) {
            return false;
        }
        boolean visible = this.mob.m_142582_(entity);
        (visible ? this.seen : this.unseen).add(entity);
        return visible;
    }
}
