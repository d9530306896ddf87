package app.message;

import com.google.protobuf.CodedInputStream;

import java.util.Arrays;

/**
 * An immutable run of bytes: the value of a bytes field. The one implementation behind every
 * name the messages give it (u3007oO_2, lite.ByteData, MessageProto.ByteString).
 */
public class ByteString implements lite.ByteData, MessageProto.ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        return size == 0 ? EMPTY : new ByteString(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public byte[] o8o0() {
        return toByteArray();
    }

    /** Copies all bytes into target, starting at offset. */
    public void copyTo(byte[] target, int offset) {
        System.arraycopy(bytes, 0, target, offset, bytes.length);
    }

    /** A reader over these bytes, for parsing a message from them. */
    public CodedInputStream newCodedInput() {
        return CodedInputStream.newInstance(bytes, 0, bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
