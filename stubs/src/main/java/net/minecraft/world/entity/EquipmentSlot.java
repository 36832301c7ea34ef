// Plain stand-in for the host's class net.minecraft.world.entity.EquipmentSlot (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"),
    OFFHAND(Type.HAND, 1, 5, "offhand"),
    FEET(Type.ARMOR, 0, 1, "feet"),
    LEGS(Type.ARMOR, 1, 2, "legs"),
    CHEST(Type.ARMOR, 2, 3, "chest"),
    HEAD(Type.ARMOR, 3, 4, "head");

    private final Type type;
    private final int index;
    private final int filterFlag;
    private final String name;

    EquipmentSlot(Type type, int index, int filterFlag, String name) {
        this.type = type;
        this.index = index;
        this.filterFlag = filterFlag;
        this.name = name;
    }

    /** getType */
    public Type m_20743_() {
        return this.type;
    }

    /** getIndex */
    public int m_20749_() {
        return this.index;
    }

    /** getIndex(base) */
    public int m_147068_(int base) {
        return base + this.index;
    }

    /** getFilterFlag */
    public int m_20750_() {
        return this.filterFlag;
    }

    /** getName */
    public String m_20751_() {
        return this.name;
    }

    /** isArmor */
    public boolean m_254934_() {
        return this.type == Type.ARMOR;
    }

    /** byName */
    public static EquipmentSlot m_20747_(String name) {
        for (EquipmentSlot slot : values()) {
            if (slot.m_20751_().equals(name)) {
                return slot;
            }
        }
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }

    /** byTypeAndIndex */
    public static EquipmentSlot m_20744_(Type type, int index) {
        for (EquipmentSlot slot : values()) {
            if (slot.m_20743_() == type && slot.m_20749_() == index) {
                return slot;
            }
        }
        throw new IllegalArgumentException("Invalid slot '" + type + "': " + index);
    }

    public enum Type {
        HAND,
        ARMOR;
    }
}
