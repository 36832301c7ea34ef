// Plain stand-in for the host's class net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Factory of damage sources (one per level, from Level.m_269111_()). */
public class DamageSources {
    private final DamageSource inFire = this.source(DamageTypes.f_268631_);
    private final DamageSource lightningBolt = this.source(DamageTypes.f_268450_);
    private final DamageSource onFire = this.source(DamageTypes.ON_FIRE);
    private final DamageSource lava = this.source(DamageTypes.LAVA);
    private final DamageSource drown = this.source(DamageTypes.f_268722_);
    private final DamageSource fall = this.source(DamageTypes.f_268671_);
    private final DamageSource generic = this.source(DamageTypes.GENERIC);
    private final DamageSource magic = this.source(DamageTypes.MAGIC);
    private final DamageSource wither = this.source(DamageTypes.f_268493_);
    private final DamageSource genericKill = this.source(DamageTypes.GENERIC_KILL);

    /**
     * Takes no registry access, unlike vanilla's constructor, so nothing checks that a key is
     * defined by any data pack.
     */
    public DamageSources() {
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        // DamageType.of names each type by its key's path, so message ids differ from vanilla's,
        // where in_fire reads "inFire".
        return new DamageSource(DamageType.of(key));
    }

    /** source(key, entity) */
    public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
        return new DamageSource(DamageType.of(key), entity);
    }

    /** source(key, direct, causing) */
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(DamageType.of(key), direct, causing);
    }

    /** inFire */
    public DamageSource inFire() {
        return this.inFire;
    }

    /** lightningBolt */
    public DamageSource lightningBolt() {
        return this.lightningBolt;
    }

    /** onFire */
    public DamageSource onFire() {
        return this.onFire;
    }

    /** lava */
    public DamageSource lava() {
        return this.lava;
    }

    /** drown */
    public DamageSource drown() {
        return this.drown;
    }

    /** fall */
    public DamageSource fall() {
        return this.fall;
    }

    /** generic */
    public DamageSource m_269264_() {
        return this.generic;
    }

    /** magic */
    public DamageSource m_269425_() {
        return this.magic;
    }

    /** wither */
    public DamageSource m_269251_() {
        return this.wither;
    }

    /** genericKill */
    public DamageSource genericKill() {
        return this.genericKill;
    }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) {
        return this.source(DamageTypes.f_268566_, mob);
    }

    /** playerAttack */
    public DamageSource m_269075_(Player player) {
        return this.source(DamageTypes.f_268464_, player);
    }

    /** arrow */
    public DamageSource arrow(Entity arrow, Entity owner) {
        return this.source(DamageTypes.f_268739_, arrow, owner);
    }

    /** explosion(direct, causing) */
    public DamageSource explosion(Entity direct, Entity causing) {
        return this.source(causing != null && direct != null ? DamageTypes.f_268448_ : DamageTypes.f_268565_, direct, causing);
    }
}
