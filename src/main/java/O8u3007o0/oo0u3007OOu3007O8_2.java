package O8u3007o0;

import O0u3007ou3007.u3007oO_2;
import app.message.u30078o00u3007_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.security.GeneralSecurityException;

/**
 * Base of a key manager for one key type: the primitive it makes, the key and key format
 * messages it reads, and the type URL that names the key type. Subclasses parse, validate and
 * create keys and make primitives from them.
 */
public abstract class oo0u3007OOu3007O8_2 {
    public final Class<?> primitiveClass;
    public final Class<?> keyClass;
    public final Class<?> keyFormatClass;
    public final String typeUrl;

    protected oo0u3007OOu3007O8_2(Class<?> primitiveClass, Class<?> keyClass, Class<?> keyFormatClass,
            String typeUrl) {
        this.primitiveClass = primitiveClass;
        this.keyClass = keyClass;
        this.keyFormatClass = keyFormatClass;
        this.typeUrl = typeUrl;
    }

    /** The key version this manager writes and accepts. */
    public abstract int Oo0();

    /** The kind of key material of this key type. */
    public abstract u30078o00u3007_2.u3007O8_2 oo0〇OO〇O8();

    /** The primitive for a key. */
    public abstract Object OO〇8(MessageLite key) throws GeneralSecurityException;

    /** Parses a serialized key. */
    public abstract MessageLite o0o8〇(u3007oO_2 serializedKey) throws InvalidProtocolBufferException;

    /** Validates a key. */
    public abstract void O〇〇〇o(MessageLite key) throws GeneralSecurityException;

    /** Validates a key format. */
    public abstract void 〇O8O00oo〇(MessageLite format) throws GeneralSecurityException;

    /** Parses a serialized key format. */
    public abstract MessageLite Oo(u3007oO_2 serializedFormat) throws InvalidProtocolBufferException;

    /** Creates a new key of the given format. */
    public abstract MessageLite O〇80Oo0O(MessageLite format) throws GeneralSecurityException;
}
