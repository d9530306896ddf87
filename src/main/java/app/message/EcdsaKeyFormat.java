/*
 * Encodes and decodes a message whose one field, the parameters, is a nested message in field 2.
 * The size is computed once and cached, and serialization writes field 2 only when it is set. The
 * dispatch method O〇80Oo0O answers each requested operation: new instances, builders, merging from
 * a visitor or a stream, the default instance and a lazily made parser. The static default
 * instance is prepared in the static block.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/** ECDSA key format: the parameters of the key to create (field 2). */
public final class EcdsaKeyFormat extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
    public static final EcdsaKeyFormat DEFAULT_INSTANCE = new EcdsaKeyFormat();
    /**
     * volatile, so the double-checked creation in GET_PARSER hands other threads a fully built
     * parser.
     */
    public static volatile com.google.protobuf.Parser PARSER;
    /**
     * Null means field 2 is unset, and readers go through O8(), which substitutes the default
     * instance.
     */
    public o008O8u30070.ou30070u30078ou3007_2 params_;

    static {
        // Runs right after DEFAULT_INSTANCE is created and before getDefaultInstance can hand it
        // out.
        DEFAULT_INSTANCE.o8o0();
    }

    public static EcdsaKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** parseFrom */
    public static EcdsaKeyFormat 〇8〇〇00(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
        // Parses against the default instance's type through the inherited O〇0O8Oo, then casts the
        // result.
        return (EcdsaKeyFormat) O〇0O8Oo(DEFAULT_INSTANCE, data);
    }

    /** The parameters; an unset field reads as their default instance. */
    public o008O8u30070.ou30070u30078ou3007_2 O8() {
        return params_ == null ? o008O8u30070.ou30070u30078ou3007_2.getDefaultInstance() : params_;
    }

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(EcdsaKeyFormat.getDefaultInstance());
        }
    }

    @Override
    public int O8〇oO8〇88() {
        // OO〇8 caches the computed size. A value of -1 means it has not been computed yet, and any
        // other value is returned without recounting.
        int size = OO〇8;
        if (size != -1) {
            return size;
        }
        size = 0;
        // An unset field adds nothing, so an empty message has size 0.
        if (params_ != null) {
            size += CodedOutputStream.Oo(2, O8());
        }
        // The size is stored so later calls return at once. This relies on params_ not changing
        // after the first call.
        OO〇8 = size;
        return size;
    }

    @Override
    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Writes field 2 under the same condition as the size count, so the written length matches
        // the cached size.
        if (params_ != null) {
            output.〇80o(2, O8());
        }
    }

    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
        // Each case answers one requested operation, and any operation not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EcdsaKeyFormat();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor =
                        (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                EcdsaKeyFormat other = (EcdsaKeyFormat) arg1;
                // The visitor receives this message's params_ and the other message's, and its
                // result becomes params_.
                params_ = visitor.O8〇oO8〇88(params_, other.params_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are read until 0 or until the default branch ends the loop. Each
                        // tag is the field number shifted left three bits plus the wire type, so
                        // 2<<3|2 gives 18.
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 18 = field 2, length-delimited. A repeated field 2 is merged into
                            // the parameters already read.
                            case 18: {
                                // The old value's builder is taken before params_ is overwritten.
                                // Otherwise the earlier parameters would be lost instead of
                                // merged.
                                o008O8u30070.ou30070u30078ou3007_2.Builder subBuilder = null;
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
                        // A plain IOException is first turned into an
                        // InvalidProtocolBufferException with the same message, so both catch
                        // paths raise the same wrapped type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).〇o〇0O〇0O(this));
                    }
                }
                // Parsing fills this instance in place, and the return value is the shared
                // default, not the parsed message.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check skips the lock once the parser exists. The second stops two
                // threads that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (EcdsaKeyFormat.class) {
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
