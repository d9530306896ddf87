/*
 * Records a span of the input text and, on emit, writes its bytes at 8 bits each, preceded by a
 * 5-bit code 31 and a length header.
 */
package app.codec.bits;

import com.google.zxing.common.BitArray;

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
        // Prints the inclusive end, so start 5 with length 3 gives <5::7>.
        return "<" + start + "::" + (start + length - 1) + ">";
    }

    @Override
    public void emit(BitArray writer, byte[] text) {
        for (int i = 0; i < length; i++) {
            // write the shift code and length header at the start of a run
            if ((i == 0 || (i == 31 && length <= 62))) {
                writer.appendBits(31, 5);
                // Runs over 62 bytes get one 16-bit header holding length minus 31, so a 100-byte
                // run writes 69.
                if (length > 62) {
                    writer.appendBits(length - 31, 16);
                } else {
                    // A 40-byte run writes 31 at i=0 and 9 at i=31, each after its own code 31;
                    // runs of 31 or fewer never reach i=31.
                    if (i == 0) {
                        writer.appendBits(Math.min(length, 31), 5);
                    } else {
                        writer.appendBits(length - 31, 5);
                    }
                }
            }

            writer.appendBits(text[start + i], 8);
        }
    }
}
