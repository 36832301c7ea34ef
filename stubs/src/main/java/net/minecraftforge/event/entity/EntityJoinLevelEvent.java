// Plain stand-in for the host's class net.minecraftforge.event.entity.EntityJoinLevelEvent (Forge), written from the mod's callers.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Posted when an entity is added to a level; cancelling it keeps the entity out. */
@net.minecraftforge.eventbus.api.Cancelable
public class EntityJoinLevelEvent extends net.minecraftforge.event.entity.EntityEvent {
    /**
     * No getter here, unlike Forge's getLevel.
     */
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) {
        super(entity);
        this.level = level;
    }
}
