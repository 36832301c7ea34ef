// Plain stand-in for the host's class net.minecraftforge.event.ForgeEventFactory (Forge), written from the mod's callers.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /**
     * The mobGriefing game rule's value: the stand-in keeps no game rules (so the rule has its default,
     * true) and the mod has no EntityMobGriefingEvent listener that could change the answer.
     */
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return true;
    }
}
