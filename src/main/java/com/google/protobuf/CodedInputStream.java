/*
 * Reads protocol buffer wire format from one byte array, moving a single cursor, pos, forward and
 * never past currentLimit. readTag starts each field, and the caller then reads its value with one
 * of the typed readers or passes it to skipField. readMessage handles nested messages. It narrows
 * currentLimit to the nested length so that readTag reports 0 at that end, runs the parser on this
 * same stream, then restores the outer limit. lastTag keeps the most recent tag so callers can
 * check how a parse ended, and the short-named methods forward to the named readers.
 */
package com.google.protobuf;

import app.message.ByteString;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads protocol buffer wire format from a byte array: tags, varints, length-delimited values and
 * nested messages. The one reader behind every name the messages give it (O0u3007ou3007.Oo0_2,
 * protobuf.CodedInputStream, app.message.CodedInput, MessageProto.CodedInput).
 */
public final class CodedInputStream implements protobuf.CodedInputStream,
        app.message.MessageProto.CodedInput {
    /**
     * Deepest nesting readMessage allows; recursionDepth counts the nested messages in progress,
     * so input nested more deeply fails with an exception instead of recursing further.
     */
    private static final int RECURSION_LIMIT = 100;

    private final byte[] buffer;
    private int pos;
    /** Absolute end of the message being read: the buffer's end or a pushed length limit. */
    private int currentLimit;
    /**
     * Tag from the latest readTag, or 0 when that call stopped at the limit; checkLastTagWas
     * compares against it.
     */
    private int lastTag;
    private int recursionDepth;

    private CodedInputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.currentLimit = offset + length;
    }

    public static CodedInputStream newInstance(byte[] buffer) {
        return newInstance(buffer, 0, buffer.length);
    }

    public static CodedInputStream newInstance(byte[] buffer, int offset, int length) {
        return new CodedInputStream(buffer, offset, length);
    }

    /** Reads a field tag, or returns 0 at the end of the input or of the current limit. */
    @Override
    public int readTag() throws IOException {
        // Reaching the limit is a normal end: a top-level parse stops here, and inside readMessage
        // the pushed limit makes the nested parse stop at exactly its own length.
        if (pos == currentLimit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // A tag is fieldNumber << 3 | wireType, so tag 0x08 is field 1, wire type 0, while any
        // value below 8 has field number 0, which is never legal.
        if (WireFormat.getTagFieldNumber(lastTag) == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        return lastTag;
    }

    /** Checks that the last tag read was value: 0 after a whole message, an end-group tag after a group. */
    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
    }

    /** Skips the field whose tag was just read. Returns false for an end-group tag. */
    @Override
    public boolean skipField(int tag) throws IOException {
        // The wire type decides how far to jump: varints end at a byte whose top bit is clear,
        // fixed types span 8 or 4 bytes, and length-delimited values start with their size.
        switch (WireFormat.getTagWireType(tag)) {
            case WireFormat.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WireFormat.WIRETYPE_FIXED64:
                skipRawBytes(8);
                return true;
            case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                skipRawBytes(readRawVarint32());
                return true;
            // A group has no length, so its fields are skipped one at a time until an end-group
            // tag, which must carry the same field number; start tag 0x0B (field 1, type 3) must
            // close with 0x0C (field 1, type 4).
            case WireFormat.WIRETYPE_START_GROUP:
                skipMessage();
                checkLastTagWas(WireFormat.makeTag(WireFormat.getTagFieldNumber(tag),
                        WireFormat.WIRETYPE_END_GROUP));
                return true;
            case WireFormat.WIRETYPE_END_GROUP:
                // This false tells the loop in skipMessage to stop, and lastTag still holds the
                // end tag for the check above.
                return false;
            case WireFormat.WIRETYPE_FIXED32:
                skipRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    private void skipMessage() throws IOException {
        while (true) {
            int tag = readTag();
            // Stops at the end of input (tag 0) or at an end-group tag, leaving that tag in
            // lastTag for the caller to check.
            if (tag == 0 || !skipField(tag)) {
                return;
            }
        }
    }

    @Override
    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    @Override
    public int readUInt32() throws IOException {
        return readRawVarint32();
    }

    @Override
    public int readEnum() throws IOException {
        return readRawVarint32();
    }

    @Override
    public boolean readBool() throws IOException {
        // Any nonzero varint reads as true, not only 1.
        return readRawVarint64() != 0;
    }

    @Override
    public String readString() throws IOException {
        // checkSize keeps the string inside the current limit, so a length prefix larger than what
        // remains fails as truncated instead of reading into the bytes after a nested message.
        int size = checkSize(readRawVarint32());
        String value = new String(buffer, pos, size, StandardCharsets.UTF_8);
        pos += size;
        return value;
    }

    @Override
    public ByteString readBytes() throws IOException {
        int size = checkSize(readRawVarint32());
        ByteString value = ByteString.copyFrom(buffer, pos, size);
        pos += size;
        return value;
    }

    /** Reads a length-delimited nested message with the given parser. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends MessageLite> T readMessage(Parser<?> parser, ExtensionRegistryLite registry)
            throws IOException {
        int length = readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw InvalidProtocolBufferException.recursionLimitExceeded();
        }
        // pushLimit turns the length into an absolute end after checking it fits the outer limit;
        // with pos 10 and length 5 the new limit is 15, where readTag will return 0.
        int oldLimit = pushLimit(length);
        ++recursionDepth;
        T result = (T) parser.parsePartialFrom(this, registry);
        // The nested parse must have ended at its limit (tag 0), not at an end-group tag, which
        // would close a group the message never opened.
        checkLastTagWas(0);
        --recursionDepth;
        // Restoring the outer limit lets the caller go on with the fields that follow the nested
        // message.
        currentLimit = oldLimit;
        return result;
    }

    private int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        int newLimit = pos + checkSize(byteLimit);
        int oldLimit = currentLimit;
        currentLimit = newLimit;
        return oldLimit;
    }

    /** Checks that size bytes remain before the current limit. */
    private int checkSize(int size) throws InvalidProtocolBufferException {
        // A length of 2^31 or more turns negative after the int cast in readRawVarint32, so it is
        // rejected here.
        if (size < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        // Comparing against the room left, currentLimit - pos, instead of computing pos + size
        // keeps large sizes from overflowing int.
        if (size > currentLimit - pos) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return size;
    }

    private void skipRawBytes(int size) throws InvalidProtocolBufferException {
        pos += checkSize(size);
    }

    private byte readRawByte() throws InvalidProtocolBufferException {
        // Hitting the limit in the middle of a value means it was cut off, unlike readTag, where
        // the limit is a clean end.
        if (pos == currentLimit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return buffer[pos++];
    }

    /** A varint of up to ten bytes; an int32 keeps the low 32 bits (negative values take ten). */
    private int readRawVarint32() throws InvalidProtocolBufferException {
        // The cast keeps the low 32 bits, so a varint holding 2^32 + 5 reads as 5.
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        // Seven payload bits per byte, lowest group first, and a set top bit means another byte
        // follows; bytes 0xAC 0x02 give 44 | (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // The loop runs ten times (shift 0 to 63), so ten bytes that all have the top bit set are
        // rejected as malformed.
        throw InvalidProtocolBufferException.malformedVarint();
    }

    @Override
    public int readInt() throws IOException {
        return readInt32();
    }

    /**
     * The short-named methods below serve the alias interfaces and forward to the named readers.
     */
    @Override
    public int 〇O8O00oo〇() throws IOException {
        return readTag();
    }

    @Override
    public boolean OoO08o(int tag) throws IOException {
        return skipField(tag);
    }

    @Override
    public int 〇oO00O() throws IOException {
        return readInt32();
    }

    @Override
    public int 〇00oOOo() throws IOException {
        return readEnum();
    }

    @Override
    public ByteString 〇〇() throws IOException {
        return readBytes();
    }

    @Override
    public <T extends MessageLite> T oo0〇OO〇O8(Parser<?> parser, ExtensionRegistryLite registry)
            throws IOException {
        return readMessage(parser, registry);
    }
}
