// Plain stand-in for the host's class net.minecraft.world.entity.MobType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

/**
 * The game also has arthropod and water types.
 */
public class MobType {
    /** UNDEFINED */
    public static final MobType f_21640_ = new MobType("undefined");
    /** UNDEAD */
    public static final MobType f_21641_ = new MobType("undead");
    /** ILLAGER */
    public static final MobType f_21643_ = new MobType("illager");

    private final String name;

    private MobType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
