// Plain stand-in for the host's class net.minecraftforge.event.ForgeEventFactory (Forge), written from the mod's callers.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /**
     * Plain: the stand-in has no game rules and no EntityMobGriefingEvent listeners, so this is the
     * value of the mobGriefing rule, whose default is true; it can be changed through this field.
     */
    public static boolean mobGriefingRule = true;

    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return mobGriefingRule;
    }
}
