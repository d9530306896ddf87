/*
 * Encodes and decodes an ECDSA private key with three fields: an int version, a nested public key
 * message and the private value as bytes. The size sums only the fields that differ from their
 * defaults and is cached after the first count, and serialization writes those same fields in id
 * order. The dispatch method O〇80Oo0O answers each requested operation: new instances, builders,
 * visitor and stream merging, the default instance and a lazily made parser. The Builder's setters
 * write into the message it holds.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * ECDSA private key: version (field 1), the public key (field 2) and the private value (field 3),
 * as signed big-endian bytes.
 */
public final class EcdsaPrivateKey extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
    public static final EcdsaPrivateKey DEFAULT_INSTANCE = new EcdsaPrivateKey();
    public static volatile com.google.protobuf.Parser PARSER;
    public int version_;
    /**
     * Null means field 2 is unset, and 〇0oo0〇o() substitutes the default instance for reads.
     */
    public EcdsaPublicKey publicKey_;
    /**
     * Starts as O0u3007ou3007.u3007oO_2.〇00oOOo. A keyValue_ whose isEmpty() is true is neither
     * counted nor written.
     */
    public O0u3007ou3007.u3007oO_2 keyValue_ = O0u3007ou3007.u3007oO_2.〇00oOOo;

    static {
        DEFAULT_INSTANCE.o8o0();
    }

    public static EcdsaPrivateKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** parseFrom */
    public static EcdsaPrivateKey o〇0〇OoO(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
        // Parses against the default instance's type through the inherited O〇0O8Oo, then casts the
        // result.
        return (EcdsaPrivateKey) O〇0O8Oo(DEFAULT_INSTANCE, data);
    }

    /** newBuilder */
    public static Builder oOO0808() {
        // Gets a builder from the shared default instance through 〇o0〇o0.
        return DEFAULT_INSTANCE.〇o0〇o0();
    }

    /** The version. */
    public int Oo〇() {
        return version_;
    }

    /** The public key; an unset field reads as its default instance. */
    public EcdsaPublicKey 〇0oo0〇o() {
        return publicKey_ == null ? EcdsaPublicKey.getDefaultInstance() : publicKey_;
    }

    /** The private value. */
    public O0u3007ou3007.u3007oO_2 〇OO〇〇〇0() {
        return keyValue_;
    }

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(EcdsaPrivateKey.getDefaultInstance());
        }

        /** setVersion */
        public Builder O〇0O8Oo(int value) {
            // Each setter calls 〇8〇0() before it writes into the message held in 〇00oOOo, then
            // returns this so calls can chain.
            〇8〇0();
            ((EcdsaPrivateKey) 〇00oOOo).version_ = value;
            return this;
        }

        /** setPublicKey */
        public Builder OoO08o(EcdsaPublicKey value) {
            // getClass() on null throws NullPointerException, so a null public key is rejected
            // before anything is written.
            value.getClass();
            〇8〇0();
            ((EcdsaPrivateKey) 〇00oOOo).publicKey_ = value;
            return this;
        }

        /** setKeyValue */
        public Builder o〇0〇8o〇(O0u3007ou3007.u3007oO_2 value) {
            // The same null check applies here: a null key value throws before 〇8〇0() runs.
            value.getClass();
            〇8〇0();
            ((EcdsaPrivateKey) 〇00oOOo).keyValue_ = value;
            return this;
        }
    }

    @Override
    public int O8〇oO8〇88() {
        // OO〇8 caches the size. A value of -1 means it has not been computed yet, and any other
        // value is returned at once.
        int size = OO〇8;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A field at its default adds nothing to the size: version 0, a null public key or an
        // empty keyValue_.
        if (version_ != 0) {
            size += CodedOutputStream.〇O8O00oo〇(1, version_);
        }
        if (publicKey_ != null) {
            size += CodedOutputStream.Oo(2, 〇0oo0〇o());
        }
        if (!keyValue_.isEmpty()) {
            size += CodedOutputStream.〇O(3, keyValue_);
        }
        // The size is stored so later calls skip the count. This relies on the fields not changing
        // after the first call.
        OO〇8 = size;
        return size;
    }

    @Override
    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Writes fields 1, 2 and 3 in order under the same conditions as the size count, so the
        // written length matches the cached size.
        if (version_ != 0) {
            output.O8(1, version_);
        }
        if (publicKey_ != null) {
            output.〇80o(2, 〇0oo0〇o());
        }
        if (!keyValue_.isEmpty()) {
            output.〇O〇(3, keyValue_);
        }
    }

    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EcdsaPrivateKey();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor =
                        (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                EcdsaPrivateKey other = (EcdsaPrivateKey) arg1;
                // For the visitor, presence means version_ != 0 and !isEmpty(). It gets both
                // presence flags and both values, and its result becomes the field.
                version_ = visitor.〇oO(version_ != 0, version_, other.version_ != 0, other.version_);
                publicKey_ = visitor.O8〇oO8〇88(publicKey_, other.publicKey_);
                keyValue_ = visitor.〇o0〇o0(!keyValue_.isEmpty(), keyValue_,
                        !other.keyValue_.isEmpty(), other.keyValue_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 as a varint (1<<3|0). Tag 18 is field 2 and tag 26 is
                        // field 3, both length-delimited (2<<3|2, 3<<3|2).
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                version_ = input.〇oO00O();
                                break;
                            // A repeated field 2 is merged into the public key already read.
                            case 18: {
                                // The old public key's builder is taken before publicKey_ is
                                // overwritten, so a second field 2 merges into the first instead
                                // of dropping it.
                                EcdsaPublicKey.Builder subBuilder = null;
                                if (publicKey_ != null) {
                                    subBuilder = publicKey_.〇o0〇o0();
                                }
                                publicKey_ = input.oo0〇OO〇O8(EcdsaPublicKey.parser(), registry);
                                if (subBuilder != null) {
                                    subBuilder.o8o0(publicKey_);
                                    publicKey_ = (EcdsaPublicKey) subBuilder.O〇o8ooOo〇();
                                }
                                break;
                            }
                            case 26:
                                // Unlike field 2, a repeated field 3 replaces the earlier value
                                // instead of merging with it.
                                keyValue_ = input.〇〇();
                                break;
                            default:
                                // Unknown tags go to input.OoO08o, and a false result ends the
                                // loop just as tag 0 does.
                                if (!input.OoO08o(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // This method declares no checked exceptions, so a parse failure leaves it
                        // wrapped in a RuntimeException.
                        throw new RuntimeException(e.〇o〇0O〇0O(this));
                    } catch (IOException e) {
                        // An IOException is first turned into an InvalidProtocolBufferException
                        // with the same message, so both catch paths raise the same wrapped type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).〇o〇0O〇0O(this));
                    }
                }
                // Parsing fills this instance in place, and the return value is the shared
                // default.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check skips the lock once the parser exists. The second stops two
                // threads that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (EcdsaPrivateKey.class) {
                        if (PARSER == null) {
                            PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation not handled above throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
