// Plain stand-in for the host's class net.minecraft.nbt.NumericTag (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

// One class for the six numeric tag types (byte, short, int, long, float, double)
public class NumericTag implements Tag {
    private final byte type;
    private final Number value;

    NumericTag(int type, Number value) {
        this.type = (byte) type;
        this.value = value;
    }

    public static NumericTag ofByte(byte value) {
        return new NumericTag(TAG_BYTE, value);
    }

    public static NumericTag ofShort(short value) {
        return new NumericTag(TAG_SHORT, value);
    }

    public static NumericTag ofInt(int value) {
        return new NumericTag(TAG_INT, value);
    }

    public static NumericTag ofLong(long value) {
        return new NumericTag(TAG_LONG, value);
    }

    public static NumericTag ofFloat(float value) {
        return new NumericTag(TAG_FLOAT, value);
    }

    public static NumericTag ofDouble(double value) {
        return new NumericTag(TAG_DOUBLE, value);
    }

    /**
     * Floats and doubles are cut toward zero first, so -0.5 gives 0 here; the game floors it and
     * gives -1.
     */
    public byte getAsByte() {
        return this.value.byteValue();
    }

    /**
     * Floats and doubles truncate toward zero here, so -1.5 gives -1, while the game floors it to
     * -2.
     */
    public int getAsInt() {
        return this.value.intValue();
    }

    public float getAsFloat() {
        return this.value.floatValue();
    }

    public double getAsDouble() {
        return this.value.doubleValue();
    }

    @Override
    public byte m_7060_() {
        return this.type;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void m_6434_(DataOutput output) throws IOException {
        switch (this.type) {
            case TAG_BYTE -> output.writeByte(this.value.byteValue());
            case TAG_SHORT -> output.writeShort(this.value.shortValue());
            case TAG_INT -> output.writeInt(this.value.intValue());
            case TAG_LONG -> output.writeLong(this.value.longValue());
            case TAG_FLOAT -> output.writeFloat(this.value.floatValue());
            default -> output.writeDouble(this.value.doubleValue());
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumericTag n && n.type == this.type && n.value.equals(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() * 31 + this.type;
    }

    @Override
    public String toString() {
        return switch (this.type) {
            case TAG_BYTE -> this.value + "b";
            case TAG_SHORT -> this.value + "s";
            case TAG_LONG -> this.value + "L";
            case TAG_FLOAT -> this.value + "f";
            case TAG_DOUBLE -> this.value + "d";
            default -> String.valueOf(this.value);
        };
    }
}
