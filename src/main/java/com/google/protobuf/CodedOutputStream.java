/*
 * Writes protocol buffer wire format into one fixed byte array. position moves forward, and every
 * write checks it against limit, so an array that is too small throws OutOfSpaceException. Each
 * typed write puts the field's tag first, then the value as a varint or as a length followed by
 * its bytes. The static compute methods return the byte counts those writes produce, so a caller
 * can size the array first and then use checkNoSpaceLeft to confirm it was filled exactly. The
 * short-named methods forward to the named writes and computes.
 */
package com.google.protobuf;

import O0u3007ou3007.u3007oO_2;
import app.message.ByteString;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes protocol buffer wire format into a flat byte array, and computes the size each field
 * takes. Each write/compute pair is also called by its obfuscated name.
 */
public final class CodedOutputStream {
    /** Thrown when the array is too small for what is written to it. */
    public static class OutOfSpaceException extends IOException {
        OutOfSpaceException() {
            super("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
    }

    private final byte[] buffer;
    private final int limit;
    private int position;

    private CodedOutputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedOutputStream newInstance(byte[] buffer) {
        return new CodedOutputStream(buffer, 0, buffer.length);
    }

    /** Throws unless the array has been filled exactly. */
    public void checkNoSpaceLeft() {
        // A gap left at the end means the sizes computed beforehand did not match what the writes
        // produced.
        if (limit != position) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    public void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        // A negative int32 is sign-extended to 64 bits, so it takes ten bytes.
        writeRawVarint64(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        // Masking with 0xFFFFFFFFL keeps the value unsigned, so -1 takes five bytes here instead
        // of the ten writeInt32 uses, which matches the five from computeUInt32SizeNoTag.
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeEnum(int fieldNumber, int value) throws OutOfSpaceException {
        writeInt32(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        // A bool is always one varint byte, 0 or 1, which is why computeBoolSize adds exactly 1 to
        // the tag size.
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
        // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint64(bytes.length);
        writeRawBytes(bytes, bytes.length);
    }

    public void writeBytes(int fieldNumber, u3007oO_2 value) throws OutOfSpaceException {
        ByteString bytes = (ByteString) value;
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint64(bytes.size());
        // The room check comes before copyTo, so an oversize value throws without writing past the
        // limit, although its tag and length are already written.
        if (bytes.size() > limit - position) {
            throw new OutOfSpaceException();
        }
        bytes.copyTo(buffer, position);
        position += bytes.size();
    }

    /** Writes a nested message: its tag, its size, then its fields. */
    public void writeMessage(int fieldNumber, MessageLite value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        // getSerializedSize must equal what writeTo then writes, because a reader pushes this
        // length as the nested message's limit.
        writeRawVarint64(value.getSerializedSize());
        value.writeTo(this);
    }

    private void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        // makeTag packs fieldNumber << 3 | wireType, so field 2 with a length-delimited value
        // gives tag 18 (0x12), which fits in one byte.
        writeRawVarint64(WireFormat.makeTag(fieldNumber, wireType));
    }

    private void writeRawVarint64(long value) throws OutOfSpaceException {
        // Emits seven bits per byte, lowest group first, with the top bit set on all but the last,
        // so 300 becomes 0xAC 0x02; the unsigned shift lets negative values finish after ten
        // bytes.
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawByte(int value) throws OutOfSpaceException {
        if (position == limit) {
            throw new OutOfSpaceException();
        }
        buffer[position++] = (byte) value;
    }

    private void writeRawBytes(byte[] value, int length) throws OutOfSpaceException {
        if (length > limit - position) {
            throw new OutOfSpaceException();
        }
        System.arraycopy(value, 0, buffer, position, length);
        position += length;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        // The value itself is not needed, because a bool always takes one byte.
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        // The string is encoded here only to count its UTF-8 bytes, which is the same count
        // writeString writes as its length.
        return computeTagSize(fieldNumber)
                + computeLengthDelimitedSize(value.getBytes(StandardCharsets.UTF_8).length);
    }

    public static int computeBytesSize(int fieldNumber, u3007oO_2 value) {
        return computeTagSize(fieldNumber) + computeLengthDelimitedSize(((ByteString) value).size());
    }

    public static int computeMessageSize(int fieldNumber, MessageLite value) {
        return computeTagSize(fieldNumber) + computeLengthDelimitedSize(value.getSerializedSize());
    }

    private static int computeTagSize(int fieldNumber) {
        // Wire type 0 is used because the three low type bits never change the varint's length,
        // only the field number does: fields 1 to 15 take one byte and field 16 (tag 128) takes
        // two.
        return computeUInt32SizeNoTag(WireFormat.makeTag(fieldNumber, 0));
    }

    private static int computeLengthDelimitedSize(int length) {
        return computeUInt32SizeNoTag(length) + length;
    }

    private static int computeInt32SizeNoTag(int value) {
        // Negative values are sign-extended to 64 bits on the wire, so they always take ten bytes,
        // matching writeInt32.
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    /** Seven bits a byte: 1 to 5 bytes for an unsigned 32-bit value. */
    private static int computeUInt32SizeNoTag(int value) {
        // Each test asks whether any bit above the lowest 7, 14, 21 or 28 is set; 300 has bits
        // above 7 but none above 14, so it takes 2 bytes.
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    /**
     * The short-named methods below forward to the named writes and computes above.
     */
    public void O8(int fieldNumber, int value) throws OutOfSpaceException {
        writeInt32(fieldNumber, value);
    }

    public void 〇o08o(int fieldNumber, int value) throws OutOfSpaceException {
        writeEnum(fieldNumber, value);
    }

    public void 〇O〇(int fieldNumber, u3007oO_2 value) throws OutOfSpaceException {
        writeBytes(fieldNumber, value);
    }

    public void 〇80o(int fieldNumber, MessageLite value) throws OutOfSpaceException {
        writeMessage(fieldNumber, value);
    }

    public static int 〇O8O00oo〇(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int 〇〇(int fieldNumber, int value) {
        return computeEnumSize(fieldNumber, value);
    }

    public static int 〇O(int fieldNumber, u3007oO_2 value) {
        return computeBytesSize(fieldNumber, value);
    }

    public static int Oo(int fieldNumber, MessageLite value) {
        return computeMessageSize(fieldNumber, value);
    }
}
