package app.codec.bits;

import barcode.result.BitWriter;

public final class RangeNode extends Node {

    public final short start;
    public final short length;

    public RangeNode(Node parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public String toString() {
        return "<" + start + "::" + (start + length - 1) + ">";
    }

    @Override
    public void emit(BitWriter writer, byte[] text) {
        for (int i = 0; i < length; i++) {
            // write the shift code and length header at the start of a run
            if ((i == 0 || (i == 31 && length <= 62))) {
                writer.write(31, 5);
                if (length > 62) {
                    writer.write(length - 31, 16);
                } else {
                    if (i == 0) {
                        writer.write(Math.min(length, 31), 5);
                    } else {
                        writer.write(length - 31, 5);
                    }
                }
            }

            writer.write(text[start + i], 8);
        }
    }
}
