package app.data;

import java.util.Arrays;

/**
 * Bytes compared by content. The hash comes from the leading bytes handed to the constructor, so
 * it is known before the full bytes are computed.
 */
public abstract class BytesBase {

    public final int hash;

    public BytesBase(byte[] leadingBytes) {
        this.hash = Arrays.hashCode(leadingBytes);
    }

    public abstract byte[] getBytes();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BytesBase)) {
            return false;
        }
        BytesBase other = (BytesBase) obj;
        return other.hash == hash && Arrays.equals(other.getBytes(), getBytes());
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
