// Plain stand-in for the host's class net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;

/**
 * A kind of damage: its key, message id and the vanilla damage-type tags it belongs to
 * (bypasses_armor, is_fire, ...), written out here as the game's data packs list them.
 */
public class DamageType {
    private static final Map<ResourceKey<DamageType>, DamageType> BY_KEY = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> TAGS = Map.of(
            "bypasses_armor", Set.of("on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath",
                    "starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "out_of_world", "generic_kill",
                    "sonic_boom", "outside_border"),
            "bypasses_invulnerability", Set.of("out_of_world", "generic_kill"),
            "bypasses_resistance", Set.of("out_of_world", "generic_kill"),
            "bypasses_effects", Set.of("starve"),
            "is_fire", Set.of("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball"),
            "is_explosion", Set.of("explosion", "player_explosion", "fireworks", "bad_respawn_point"),
            "is_projectile", Set.of("arrow", "trident", "mob_projectile", "unattributed_fireball", "fireball", "wither_skull", "thrown"),
            "no_anger", Set.of("mob_attack_no_aggro"),
            "is_fall", Set.of("fall", "stalagmite"),
            "is_drowning", Set.of("drown"));

    private final ResourceKey<DamageType> key;
    private final String msgId;

    public DamageType(ResourceKey<DamageType> key, String msgId) {
        this.key = key;
        this.msgId = msgId;
    }

    /** The type for a key (one instance per key). */
    public static DamageType of(ResourceKey<DamageType> key) {
        // Message id is the key path here; the game's in_fire type has "inFire".
        return BY_KEY.computeIfAbsent(key, k -> new DamageType(k, k.m_135782_().m_135815_()));
    }

    public ResourceKey<DamageType> key() {
        return this.key;
    }

    /** msgId */
    public String f_268677_() {
        return this.msgId;
    }

    /** Whether the type is in the vanilla damage-type tag of that name ("bypasses_armor", "is_fire", ...). */
    public boolean hasTag(String tag) {
        Set<String> members = TAGS.get(tag);
        // Fixed table, not data packs; other namespaces are in no tag.
        return members != null && "minecraft".equals(this.key.m_135782_().m_135827_()) && members.contains(this.key.m_135782_().m_135815_());
    }

    @Override
    public String toString() {
        return "DamageType[" + this.key.m_135782_() + "]";
    }
}
