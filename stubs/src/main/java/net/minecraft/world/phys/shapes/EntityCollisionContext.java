// Plain stand-in for the host's class net.minecraft.world.phys.shapes.EntityCollisionContext (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys.shapes;

public class EntityCollisionContext implements CollisionContext {
    static final CollisionContext EMPTY = new EntityCollisionContext();

    protected EntityCollisionContext() {
    }
}
