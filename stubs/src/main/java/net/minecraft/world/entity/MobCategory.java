// Plain stand-in for the host's class net.minecraft.world.entity.MobCategory (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

/** A spawn category; a class so that Forge's create can add categories at run time. */
public class MobCategory {
    private static final List<MobCategory> VALUES = new ArrayList<>();

    /**
     * The game's categories also have a no-despawn distance of 32; these have none.
     */
    public static final MobCategory MONSTER = new MobCategory("MONSTER", "monster", 70, false, false, 128);
    public static final MobCategory CREATURE = new MobCategory("CREATURE", "creature", 10, true, true, 128);
    public static final MobCategory MISC = new MobCategory("MISC", "misc", -1, true, true, 128);

    private final String enumName;
    private final int max;
    private final boolean isFriendly;
    private final boolean isPersistent;
    private final String name;
    private final int despawnDistance;

    private MobCategory(String enumName, String name, int max, boolean isFriendly, boolean isPersistent, int despawnDistance) {
        this.enumName = enumName;
        this.name = name;
        this.max = max;
        this.isFriendly = isFriendly;
        this.isPersistent = isPersistent;
        this.despawnDistance = despawnDistance;
        synchronized (VALUES) {
            for (MobCategory other : VALUES) {
                if (other.enumName.equals(enumName)) {
                    throw new IllegalArgumentException("Mob category " + enumName + " already exists");
                }
            }
            VALUES.add(this);
        }
    }

    /** Forge: a new category (enum name, serialized name, spawn cap, friendly, persistent, despawn distance). */
    public static MobCategory create(String enumName, String name, int max, boolean isFriendly, boolean isPersistent, int despawnDistance) {
        return new MobCategory(enumName, name, max, isFriendly, isPersistent, despawnDistance);
    }

    @Override
    public String toString() {
        return this.enumName;
    }
}
