/*
 * Tests protobuf's CodedOutputStream and CodedInputStream on varints in field 1. It checks that
 * computed sizes match the bytes written, pins known encodings, and compares int32 sign handling
 * with uint32. It also checks that malformed input is rejected and that writing past the target
 * array fails.
 */
package com.google.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/** The varint rules of the writer and the reader. */
public class CodedStreamTest {
    /**
     * The array is sized with computeInt32Size, so checkNoSpaceLeft fails whenever the computed
     * size and the bytes written differ.
     */
    private static byte[] writeInt32(int value) throws Exception {
        byte[] bytes = new byte[CodedOutputStream.computeInt32Size(1, value)];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        output.writeInt32(1, value);
        output.checkNoSpaceLeft();
        return bytes;
    }

    @Test
    public void int32VarintEdgeValuesRoundTrip() throws Exception {
        int[] values = {0, 1, 127, 128, 16383, 16384, 2097151, 2097152, 268435455, 268435456,
                Integer.MAX_VALUE, -1, Integer.MIN_VALUE};
        // A varint carries 7 payload bits per byte, so 128 = 2^7 needs 2 bytes and 268435456 =
        // 2^28 needs 5. Negative int32 values are sign-extended to 64 bits and take 10.
        int[] sizes = {1, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 10, 10};
        for (int i = 0; i < values.length; i++) {
            byte[] bytes = writeInt32(values[i]);
            // The extra byte is the tag: field 1 with wire type 0 is (1 << 3) | 0 = 8.
            assertEquals("size of " + values[i], 1 + sizes[i], bytes.length);
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            assertEquals(8, input.readTag());
            assertEquals(values[i], input.readInt32());
            // readTag returns 0 at the end of input, which shows the value used every remaining
            // byte.
            assertEquals(0, input.readTag());
        }
    }

    @Test
    public void knownEncodings() throws Exception {
        // 150 is 0b10010110: the low 7 bits 0x16 plus the continuation bit give 0x96, and the
        // remaining 1 gives 0x01.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01}, writeInt32(150));
        byte[] minusOne = new byte[11];
        Arrays.fill(minusOne, (byte) 0xFF);
        minusOne[0] = 0x08;
        minusOne[10] = 0x01;
        // -1 as int32 is written as a 64-bit varint: after the tag come nine 0xFF bytes and then
        // 0x01.
        assertArrayEquals(minusOne, writeInt32(-1));
        // tag, 2-byte length, 150 two-byte UTF-8 characters
        assertEquals(1 + 2 + 300, CodedOutputStream.computeStringSize(1, "é".repeat(150)));
    }

    @Test
    public void uint32IsNotSignExtended() throws Exception {
        byte[] bytes = new byte[CodedOutputStream.computeUInt32Size(1, -1)];
        CodedOutputStream.newInstance(bytes).writeUInt32(1, -1);
        // Unsigned, -1 is 0xFFFFFFFF; its 32 bits need 5 varint bytes, plus the tag.
        assertEquals(6, bytes.length);
        CodedInputStream input = CodedInputStream.newInstance(bytes);
        input.readTag();
        assertEquals(-1, input.readUInt32());
    }

    @Test
    public void malformedVarintAndZeroTagAreRejected() throws Exception {
        // ten continuation bytes: a varint is at most ten bytes long
        byte[] tooLong = new byte[11];
        Arrays.fill(tooLong, (byte) 0x80);
        // 0x08 would be a valid tag byte, so only the length limit can make this input fail.
        tooLong[10] = 0x08;
        assertRejected(CodedInputStream.newInstance(tooLong));
        // A lone 0x00 decodes to tag 0, field number 0, which readTag rejects when the input is
        // not at its end.
        assertRejected(CodedInputStream.newInstance(new byte[] {0x00}));
    }

    @Test(expected = CodedOutputStream.OutOfSpaceException.class)
    public void writingPastTheArrayFails() throws Exception {
        // Value 128 needs 2 varint bytes and the tag needs 1 more, one byte past the 2-byte array.
        CodedOutputStream.newInstance(new byte[2]).writeInt32(1, 128);
    }

    private static void assertRejected(CodedInputStream input) throws Exception {
        try {
            // fail() throws AssertionError, which the catch of InvalidProtocolBufferException does
            // not swallow.
            input.readTag();
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
