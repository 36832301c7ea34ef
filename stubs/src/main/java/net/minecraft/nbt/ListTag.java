// Plain stand-in for the host's class net.minecraft.nbt.ListTag (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    ListTag(List<Tag> tags, byte type) {
        // The given list is copied here; the game's constructor keeps the list it gets.
        this.list.addAll(tags);
        this.type = type;
    }

    @Override
    public Tag get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public Tag set(int index, Tag tag) {
        this.checkType(tag);
        return this.list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        this.checkType(tag);
        this.list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag tag = this.list.remove(index);
        if (this.list.isEmpty()) {
            this.type = 0;
        }
        return tag;
    }

    private void checkType(Tag tag) {
        if (tag.m_7060_() == 0) {
            throw new UnsupportedOperationException("Invalid type " + tag.m_7060_());
        }
        if (this.type == 0) {
            this.type = tag.m_7060_();
        } else if (this.type != tag.m_7060_()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + this.type);
        }
    }

    @Override
    public byte m_7060_() {
        return TAG_LIST;
    }

    @Override
    public Tag m_6426_() {
        List<Tag> copy = new ArrayList<>();
        for (Tag tag : this.list) {
            copy.add(tag.m_6426_());
        }
        return new ListTag(copy, this.type);
    }

    @Override
    public void m_6434_(DataOutput output) throws IOException {
        output.writeByte(this.list.isEmpty() ? 0 : this.type);
        output.writeInt(this.list.size());
        for (Tag tag : this.list) {
            tag.m_6434_(output);
        }
    }

    @Override
    public String toString() {
        // ArrayList's text puts a space after each comma, as "[1, 2]", while the game writes
        // "[1,2]".
        return this.list.toString();
    }
}
