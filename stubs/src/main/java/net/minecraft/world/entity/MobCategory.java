// Plain stand-in for the host's class net.minecraft.world.entity.MobCategory (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

/** A spawn category; a class so that Forge's create can add categories at run time. */
public class MobCategory {
    private static final List<MobCategory> VALUES = new ArrayList<>();

    public static final MobCategory MONSTER = new MobCategory("MONSTER", "monster", 70, false, false, 128);
    public static final MobCategory CREATURE = new MobCategory("CREATURE", "creature", 10, true, true, 128);
    public static final MobCategory AMBIENT = new MobCategory("AMBIENT", "ambient", 15, true, false, 128);
    public static final MobCategory AXOLOTLS = new MobCategory("AXOLOTLS", "axolotls", 5, true, false, 128);
    public static final MobCategory UNDERGROUND_WATER_CREATURE = new MobCategory("UNDERGROUND_WATER_CREATURE", "underground_water_creature", 5, true, false, 128);
    public static final MobCategory WATER_CREATURE = new MobCategory("WATER_CREATURE", "water_creature", 5, true, false, 128);
    public static final MobCategory WATER_AMBIENT = new MobCategory("WATER_AMBIENT", "water_ambient", 20, true, false, 64);
    public static final MobCategory MISC = new MobCategory("MISC", "misc", -1, true, true, 128);

    private final String enumName;
    private final int max;
    private final boolean isFriendly;
    private final boolean isPersistent;
    private final String name;
    private final int noDespawnDistance = 32;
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

    public static MobCategory[] values() {
        synchronized (VALUES) {
            return VALUES.toArray(new MobCategory[0]);
        }
    }

    public String name() {
        return this.enumName;
    }

    public int ordinal() {
        synchronized (VALUES) {
            return VALUES.indexOf(this);
        }
    }

    /** getName */
    public String m_21607_() {
        return this.name;
    }

    /** getSerializedName */
    public String m_7912_() {
        return this.name;
    }

    /** getMaxInstancesPerChunk */
    public int m_21608_() {
        return this.max;
    }

    /** isFriendly */
    public boolean m_21609_() {
        return this.isFriendly;
    }

    /** isPersistent */
    public boolean m_21610_() {
        return this.isPersistent;
    }

    /** getDespawnDistance */
    public int m_21611_() {
        return this.despawnDistance;
    }

    /** getNoDespawnDistance */
    public int m_21612_() {
        return this.noDespawnDistance;
    }

    @Override
    public String toString() {
        return this.enumName;
    }
}
