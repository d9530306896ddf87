package app.codec.bits;

import com.google.zxing.common.BitArray;

/** A node holding one code of a fixed bit width. */
final class AccountConfigEntry extends Node {
    private final short value;
    private final short bitCount;

    AccountConfigEntry(Node parent, int value, int bitCount) {
        super(parent);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public void emit(BitArray writer, byte[] text) {
        writer.appendBits(value, bitCount);
    }
}
