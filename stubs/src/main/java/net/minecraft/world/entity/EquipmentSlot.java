// Plain stand-in for the host's class net.minecraft.world.entity.EquipmentSlot (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

/**
 * Unlike the game's enum, this has no slot type, so hand and armour slots with the same index are
 * told apart only by the slot itself.
 */
public enum EquipmentSlot {
    MAINHAND(0),
    OFFHAND(1),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    /** getIndex */
    public int m_20749_() {
        return this.index;
    }
}
