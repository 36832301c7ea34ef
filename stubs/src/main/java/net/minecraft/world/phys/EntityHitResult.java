// Plain stand-in for the host's class net.minecraft.world.phys.EntityHitResult (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends net.minecraft.world.phys.HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        super(entity.m_20182_());
        this.entity = entity;
    }

    public Entity m_82443_() {
        return this.entity;
    }
}
