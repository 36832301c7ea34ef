// Plain stand-in for the host's class net.minecraft.nbt.CompoundTag (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements net.minecraft.nbt.Tag {
    /**
     * Entries keep insertion order here, so write, copy and text follow put order; the game backs
     * this map with a HashMap, whose order follows the keys' hashes.
     */
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    public Tag m_128365_(String key, Tag value) {
        if (value == null) {
            throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        }
        return this.tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        this.tags.put(key, NumericTag.ofInt(value));
    }

    public void m_128350_(String key, float value) {
        this.tags.put(key, NumericTag.ofFloat(value));
    }

    public void m_128347_(String key, double value) {
        this.tags.put(key, NumericTag.ofDouble(value));
    }

    public void m_128359_(String key, String value) {
        this.tags.put(key, StringTag.m_129297_(value));
    }

    public void m_128379_(String key, boolean value) {
        this.tags.put(key, NumericTag.ofByte((byte) (value ? 1 : 0)));
    }

    public byte m_128435_(String key) {
        Tag tag = this.tags.get(key);
        return tag == null ? 0 : tag.m_7060_();
    }

    public boolean m_128441_(String key) {
        return this.tags.containsKey(key);
    }

    // Type 99 matches any numeric tag
    public boolean m_128425_(String key, int type) {
        int actual = this.m_128435_(key);
        if (actual == type) {
            return true;
        }
        return type == TAG_ANY_NUMERIC && actual >= TAG_BYTE && actual <= TAG_DOUBLE;
    }

    private NumericTag numeric(String key) {
        return this.m_128425_(key, TAG_ANY_NUMERIC) ? (NumericTag) this.tags.get(key) : null;
    }

    public byte m_128445_(String key) {
        NumericTag tag = this.numeric(key);
        return tag == null ? 0 : tag.getAsByte();
    }

    public int m_128451_(String key) {
        NumericTag tag = this.numeric(key);
        return tag == null ? 0 : tag.getAsInt();
    }

    public float m_128457_(String key) {
        NumericTag tag = this.numeric(key);
        return tag == null ? 0.0F : tag.getAsFloat();
    }

    public double m_128459_(String key) {
        NumericTag tag = this.numeric(key);
        return tag == null ? 0.0D : tag.getAsDouble();
    }

    public boolean m_128471_(String key) {
        return this.m_128445_(key) != 0;
    }

    public String m_128461_(String key) {
        return this.m_128425_(key, TAG_STRING) ? this.tags.get(key).m_7916_() : "";
    }

    public CompoundTag m_128469_(String key) {
        return this.m_128425_(key, TAG_COMPOUND) ? (CompoundTag) this.tags.get(key) : new CompoundTag();
    }

    @Override
    public byte m_7060_() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag m_6426_() {
        Map<String, Tag> copy = new LinkedHashMap<>();
        this.tags.forEach((key, tag) -> copy.put(key, tag.m_6426_()));
        return new CompoundTag(copy);
    }

    @Override
    public void m_6434_(DataOutput output) throws IOException {
        for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
            output.writeByte(entry.getValue().m_7060_());
            output.writeUTF(entry.getKey());
            entry.getValue().m_6434_(output);
        }
        output.writeByte(TAG_END);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag c && c.tags.equals(this.tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Keys come in insertion order and are never quoted here, while the game's text form
            // sorts the keys and quotes any that hold characters other than letters, digits and
            // ._+-.
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
