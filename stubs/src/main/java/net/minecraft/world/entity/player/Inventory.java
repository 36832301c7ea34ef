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
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return this.f_35977_ >= 0 && this.f_35977_ < 9 ? this.f_35974_.get(this.f_35977_) : ItemStack.f_41583_;
    }

    /** getContainerSize */
    public int m_6643_() {
        return this.f_35974_.size() + this.f_35975_.size() + this.f_35976_.size();
    }

    private List<ItemStack> compartment(int slot) {
        if (slot < this.f_35974_.size()) {
            return this.f_35974_;
        }
        slot -= this.f_35974_.size();
        return slot < this.f_35975_.size() ? this.f_35975_ : this.f_35976_;
    }

    private int indexIn(int slot) {
        if (slot < this.f_35974_.size()) {
            return slot;
        }
        slot -= this.f_35974_.size();
        return slot < this.f_35975_.size() ? slot : slot - this.f_35975_.size();
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        if (slot < 0 || slot >= this.m_6643_()) {
            return ItemStack.f_41583_;
        }
        return this.compartment(slot).get(this.indexIn(slot));
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < this.m_6643_()) {
            this.compartment(slot).set(this.indexIn(slot), stack);
        }
    }

    /** getFreeSlot: the first empty item slot, or -1 */
    public int m_36062_() {
        for (int i = 0; i < this.f_35974_.size(); ++i) {
            if (this.f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    /** add: fills stacks of the same item first, then the first free slot; the given stack shrinks by what was taken. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (ItemStack present : this.f_35974_) {
            if (!present.m_41619_() && ItemStack.m_150942_(present, stack) && present.m_41613_() < present.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), present.m_41741_() - present.m_41613_());
                present.m_41764_(present.m_41613_() + moved);
                stack.m_41774_(moved);
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        int free = this.m_36062_();
        if (free < 0) {
            return false;
        }
        this.f_35974_.set(free, stack.m_41777_());
        stack.m_41764_(0);
        return true;
    }

    /** clearContent */
    public void m_6211_() {
        Collections.fill(this.f_35974_, ItemStack.f_41583_);
        Collections.fill(this.f_35975_, ItemStack.f_41583_);
        Collections.fill(this.f_35976_, ItemStack.f_41583_);
    }

    /** isEmpty */
    public boolean m_7983_() {
        for (int i = 0; i < this.m_6643_(); ++i) {
            if (!this.m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }
}
