// Plain stand-in for the host's class net.minecraft.nbt.StringTag (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag m_129297_(String data) {
        return new StringTag(data);
    }

    @Override
    public byte m_7060_() {
        return TAG_STRING;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void m_6434_(DataOutput output) throws IOException {
        output.writeUTF(this.data);
    }

    @Override
    public String m_7916_() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringTag s && s.data.equals(this.data);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        // Double quotes are always used here; the game uses single quotes when the text's first
        // quote mark is a double quote.
        return "\"" + this.data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
