// Plain stand-in for the host's class net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() {
        return EntityCollisionContext.EMPTY;
    }
}
