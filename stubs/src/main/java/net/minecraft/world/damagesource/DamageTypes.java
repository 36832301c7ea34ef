// Plain stand-in for the host's class net.minecraft.world.damagesource.DamageTypes (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the vanilla damage types. The constants the mod names keep their SRG names (the vanilla id on each); the others have plain names. */
public interface DamageTypes {
    /** in_fire */
    ResourceKey<DamageType> f_268631_ = key("in_fire");
    /** lightning_bolt */
    ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    /** mob_projectile */
    ResourceKey<DamageType> f_268534_ = key("mob_projectile");
    /** explosion */
    ResourceKey<DamageType> f_268565_ = key("explosion");
    /** fall */
    ResourceKey<DamageType> f_268671_ = key("fall");
    /** drown */
    ResourceKey<DamageType> f_268722_ = key("drown");
    /** wither */
    ResourceKey<DamageType> f_268493_ = key("wither");
    /** wither_skull */
    ResourceKey<DamageType> f_268641_ = key("wither_skull");
    /** arrow */
    ResourceKey<DamageType> f_268739_ = key("arrow");
    /** player_attack */
    ResourceKey<DamageType> f_268464_ = key("player_attack");
    /** player_explosion */
    ResourceKey<DamageType> f_268448_ = key("player_explosion");
    /** mob_attack */
    ResourceKey<DamageType> f_268566_ = key("mob_attack");
    /** mob_attack_no_aggro */
    ResourceKey<DamageType> f_268511_ = key("mob_attack_no_aggro");

    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    ResourceKey<DamageType> LAVA = key("lava");
    ResourceKey<DamageType> GENERIC = key("generic");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");

    private static ResourceKey<DamageType> key(String id) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", id));
    }
}
