/*
 * Holds a four-field ECDSA public key message and converts it to and from the protobuf wire form.
 * Builder setters write into one instance under construction. O8〇oO8〇88 adds up the encoded size
 * of each field that differs from its default and caches the total, and 〇〇 writes those same
 * fields in the same order, so the two must test the same defaults. In O〇80Oo0O, MERGE_FROM_STREAM
 * reads tags until the end of input, VISIT merges another instance field by field, and GET_PARSER
 * creates the shared parser once.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * ECDSA public key: version (field 1), parameters (field 2) and the affine coordinates x
 * (field 3) and y (field 4) of the public point, as signed big-endian bytes.
 */
public final class EcdsaPublicKey extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Shared empty instance that parser(), the default-params fallback and every new Builder start
     * from.
     */
    public static final EcdsaPublicKey DEFAULT_INSTANCE = new EcdsaPublicKey();
    /**
     * Created lazily under the class lock in GET_PARSER; it is volatile so that the unlocked first
     * check sees a fully built parser.
     */
    public static volatile com.google.protobuf.Parser PARSER;
    public int version_;
    /**
     * Null means unset: the field is then neither sized nor written, and Oo〇 reads it as the
     * default parameters.
     */
    public o008O8u30070.ou30070u30078ou3007_2 params_;
    /**
     * Fields 3 and 4 count as unset while isEmpty() holds, and are then left out of both the size
     * and the output.
     */
    public O0u3007ou3007.u3007oO_2 x_ = O0u3007ou3007.u3007oO_2.〇00oOOo;
    public O0u3007ou3007.u3007oO_2 y_ = O0u3007ou3007.u3007oO_2.〇00oOOo;

    static {
        DEFAULT_INSTANCE.o8o0();
    }

    public static EcdsaPublicKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.O〇〇〇o();
    }

    /** newBuilder */
    public static Builder 〇8o00〇() {
        return DEFAULT_INSTANCE.〇o0〇o0();
    }

    /** The parameters; an unset field reads as their default instance. */
    public o008O8u30070.ou30070u30078ou3007_2 Oo〇() {
        return params_ == null ? o008O8u30070.ou30070u30078ou3007_2.getDefaultInstance() : params_;
    }

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(EcdsaPublicKey.getDefaultInstance());
        }

        /** setVersion */
        public Builder OoO08o(int value) {
            〇8〇0();
            ((EcdsaPublicKey) 〇00oOOo).version_ = value;
            return this;
        }

        /** setParams */
        public Builder o〇0〇8o〇(o008O8u30070.ou30070u30078ou3007_2 value) {
            // getClass() on a null value throws NullPointerException before anything changes, so
            // null never reaches params_.
            value.getClass();
            〇8〇0();
            ((EcdsaPublicKey) 〇00oOOo).params_ = value;
            return this;
        }

        /** setX */
        public Builder O〇0O8Oo(O0u3007ou3007.u3007oO_2 value) {
            // Same null check as the params setter; the int setter needs none.
            value.getClass();
            〇8〇0();
            ((EcdsaPublicKey) 〇00oOOo).x_ = value;
            return this;
        }

        /** setY */
        public Builder O〇8O08OOo(O0u3007ou3007.u3007oO_2 value) {
            value.getClass();
            〇8〇0();
            ((EcdsaPublicKey) 〇00oOOo).y_ = value;
            return this;
        }
    }

    @Override
    public int O8〇oO8〇88() {
        // OO〇8 holds -1 until the first computation; after that the cached total is returned as it
        // was first computed.
        int size = OO〇8;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Zero is the default and takes no bytes; for example, version 0 with empty x and y and no
        // params gives a size of 0.
        if (version_ != 0) {
            size += CodedOutputStream.〇O8O00oo〇(1, version_);
        }
        if (params_ != null) {
            size += CodedOutputStream.Oo(2, Oo〇());
        }
        if (!x_.isEmpty()) {
            size += CodedOutputStream.〇O(3, x_);
        }
        if (!y_.isEmpty()) {
            size += CodedOutputStream.〇O(4, y_);
        }
        OO〇8 = size;
        return size;
    }

    @Override
    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Same tests in the same order as the size computation, so the bytes written match the
        // size that was reported.
        if (version_ != 0) {
            output.O8(1, version_);
        }
        if (params_ != null) {
            output.〇80o(2, Oo〇());
        }
        if (!x_.isEmpty()) {
            output.〇O〇(3, x_);
        }
        if (!y_.isEmpty()) {
            output.〇O〇(4, y_);
        }
    }

    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EcdsaPublicKey();
            case IS_INITIALIZED:
                // Any non-null result marks the message as initialized; no field is required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor =
                        (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                EcdsaPublicKey other = (EcdsaPublicKey) arg1;
                // Each call passes whether this instance and the other hold a non-default value,
                // so the visitor decides field by field.
                version_ = visitor.〇oO(version_ != 0, version_, other.version_ != 0, other.version_);
                params_ = visitor.O8〇oO8〇88(params_, other.params_);
                x_ = visitor.〇o0〇o0(!x_.isEmpty(), x_, !other.x_.isEmpty(), other.x_);
                y_ = visitor.〇o0〇o0(!y_.isEmpty(), y_, !other.y_.isEmpty(), other.y_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type: 8
                        // is field 1 as a varint, 18, 26 and 34 are fields 2, 3 and 4 as
                        // length-delimited, and 0 ends the input.
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                version_ = input.〇oO00O();
                                break;
                            // A repeated field 2 is merged into the parameters already read.
                            case 18: {
                                o008O8u30070.ou30070u30078ou3007_2.Builder subBuilder = null;
                                // The builder is taken from the earlier params before params_ is
                                // overwritten; otherwise the first occurrence would be lost.
                                if (params_ != null) {
                                    subBuilder = params_.〇o0〇o0();
                                }
                                params_ = input.oo0〇OO〇O8(o008O8u30070.ou30070u30078ou3007_2.parser(), registry);
                                if (subBuilder != null) {
                                    subBuilder.o8o0(params_);
                                    params_ = (o008O8u30070.ou30070u30078ou3007_2) subBuilder.O〇o8ooOo〇();
                                }
                                break;
                            }
                            case 26:
                                x_ = input.〇〇();
                                break;
                            case 34:
                                y_ = input.〇〇();
                                break;
                            default:
                                // Other tags are handed to the input; a false result ends the loop
                                // just as tag 0 does.
                                if (!input.OoO08o(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures leave as unchecked exceptions that wrap an
                        // InvalidProtocolBufferException given this partly filled message; plain
                        // I/O errors are converted first.
                        throw new RuntimeException(e.〇o〇0O〇0O(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).〇o〇0O〇0O(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (EcdsaPublicKey.class) {
                        if (PARSER == null) {
                            PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
