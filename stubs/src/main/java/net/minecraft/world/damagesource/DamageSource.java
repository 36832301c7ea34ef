// Plain stand-in for the host's class net.minecraft.world.damagesource.DamageSource (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    private final DamageType type;
    private final Entity causingEntity;
    private final Entity directEntity;

    public DamageSource(DamageType type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(DamageType type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(DamageType type) {
        this(type, null, null);
    }

    /** getDirectEntity */
    public Entity m_7640_() {
        return this.directEntity;
    }

    /** getEntity: the entity responsible (the shooter for a projectile). */
    public Entity m_7639_() {
        return this.causingEntity;
    }

    /** getMsgId */
    public String m_19385_() {
        return this.type.f_268677_();
    }

    /** isCreativePlayer */
    public boolean m_19378_() {
        return this.causingEntity instanceof Player player && player.m_150110_().f_35937_;
    }

    /** is(ResourceKey) */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return this.type.key().equals(key);
    }

    /** Whether the type is in the vanilla damage-type tag of that name ("bypasses_armor", "is_fire", ...). */
    public boolean hasTag(String tag) {
        return this.type.hasTag(tag);
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.type.f_268677_() + ")";
    }
}
