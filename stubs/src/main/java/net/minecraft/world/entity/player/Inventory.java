// Plain stand-in for the host's class net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** A player's 36 item slots (0-8 the hotbar), 4 armour slots and the offhand slot. */
public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    /** items */
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.f_41583_));
    /** armor */
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    /** offhand */
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    /** selected hotbar slot */
    public int f_35977_;

    /** getSelected */
    public ItemStack m_36056_() {
        return this.f_35977_ >= 0 && this.f_35977_ < 9 ? this.f_35974_.get(this.f_35977_) : ItemStack.f_41583_;
    }
}
