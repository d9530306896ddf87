/*
 * A message with three enum fields stored as raw ints. All behaviour goes through one dispatch
 * method that takes an operation constant. Sizing and writing handle a field only when it is
 * nonzero, so a message with all three at 0 encodes to nothing. Merging goes through the VISIT
 * case and parsing through the MERGE_FROM_STREAM case. The three accessors turn the stored numbers
 * into enum constants: a number with no constant reads as UNRECOGNIZED, while the raw number is
 * kept and written back unchanged.
 */
package o008O8u30070;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * ECDSA parameters: hash type (field 1), curve (field 2) and signature encoding (field 3), each
 * an enum kept as its number. A number with no constant reads back as UNRECOGNIZED.
 */
public final class ou30070u30078ou3007_2 extends O0u3007ou3007.u3007u3007_2
        implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Returned by getDefaultInstance and handed to the Builder and parser constructors.
     */
    public static final ou30070u30078ou3007_2 DEFAULT_INSTANCE = new ou30070u30078ou3007_2();
    /**
     * Built lazily in GET_PARSER; volatile makes the published parser visible to other threads.
     */
    public static volatile com.google.protobuf.Parser PARSER;
    /**
     * Each field keeps the number exactly as read; 0 serves both as the default and as "not set".
     */
    public int hashType_;
    public int curve_;
    public int encoding_;

    static {
        DEFAULT_INSTANCE.o8o0();
    }

    public enum HashType {
        /**
         * The numbers don't follow declaration order: SHA384 is 2 and SHA256 is 3, so ordinal()
         * can't stand in for the number.
         */
        UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5), UNRECOGNIZED(-1);

        private final int value;

        HashType(int value) {
            this.value = value;
        }

        /**
         * Linear search that skips UNRECOGNIZED, so -1 also ends at the fallback. For example, 3
         * gives SHA256 and 7 gives UNRECOGNIZED.
         */
        static HashType forNumber(int value) {
            for (HashType type : values()) {
                if (type.value == value && type != UNRECOGNIZED) {
                    return type;
                }
            }
            return UNRECOGNIZED;
        }
    }

    public enum EllipticCurveType {
        /**
         * No constant has number 1, so a stored curve_ of 1 reads as UNRECOGNIZED.
         */
        UNKNOWN_CURVE(0), NIST_P256(2), NIST_P384(3), NIST_P521(4), CURVE25519(5), UNRECOGNIZED(-1);

        private final int value;

        EllipticCurveType(int value) {
            this.value = value;
        }

        static EllipticCurveType forNumber(int value) {
            for (EllipticCurveType type : values()) {
                if (type.value == value && type != UNRECOGNIZED) {
                    return type;
                }
            }
            return UNRECOGNIZED;
        }
    }

    public enum EcdsaSignatureEncoding {
        UNKNOWN_ENCODING(0), IEEE_P1363(1), DER(2), UNRECOGNIZED(-1);

        private final int value;

        EcdsaSignatureEncoding(int value) {
            this.value = value;
        }

        static EcdsaSignatureEncoding forNumber(int value) {
            for (EcdsaSignatureEncoding encoding : values()) {
                if (encoding.value == value && encoding != UNRECOGNIZED) {
                    return encoding;
                }
            }
            return UNRECOGNIZED;
        }
    }

    public static ou30070u30078ou3007_2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.O〇〇〇o();
    }

    /** The curve. */
    public EllipticCurveType O8() {
        return EllipticCurveType.forNumber(curve_);
    }

    /** The hash type. */
    public HashType 〇OO〇〇〇0() {
        return HashType.forNumber(hashType_);
    }

    /** The signature encoding. */
    public EcdsaSignatureEncoding O〇oO() {
        return EcdsaSignatureEncoding.forNumber(encoding_);
    }

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(ou30070u30078ou3007_2.getDefaultInstance());
        }
    }

    @Override
    public int O8〇oO8〇88() {
        // A cached value other than -1 is returned without recounting, so the fields must not
        // change after the size is first taken.
        int size = OO〇8;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Only nonzero fields count, under the same tests the writer below uses; with all three at
        // zero the size is 0.
        if (hashType_ != 0) {
            size += CodedOutputStream.〇〇(1, hashType_);
        }
        if (curve_ != 0) {
            size += CodedOutputStream.〇〇(2, curve_);
        }
        if (encoding_ != 0) {
            size += CodedOutputStream.〇〇(3, encoding_);
        }
        OO〇8 = size;
        return size;
    }

    @Override
    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Fields are written in number order under the same nonzero tests as the size, so the
        // length written and the size computed stay in step.
        if (hashType_ != 0) {
            output.〇o08o(1, hashType_);
        }
        if (curve_ != 0) {
            output.〇o08o(2, curve_);
        }
        if (encoding_ != 0) {
            output.〇o08o(3, encoding_);
        }
    }

    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ou30070u30078ou3007_2();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // The visitor decides each field, with presence taken as nonzero. With the merge
                // visitor, mine 3 and other 0 stay 3, while mine 3 and other 5 become 5.
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor =
                        (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                ou30070u30078ou3007_2 other = (ou30070u30078ou3007_2) arg1;
                hashType_ = visitor.〇oO(hashType_ != 0, hashType_, other.hashType_ != 0, other.hashType_);
                curve_ = visitor.〇oO(curve_ != 0, curve_, other.curve_ != 0, other.curve_);
                encoding_ = visitor.〇oO(encoding_ != 0, encoding_, other.encoding_ != 0, other.encoding_);
                // The fields are updated in place, and this message is returned.
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                boolean done = false;
                // Loops until a tag of 0 is read, or until the call on an unmatched tag returns
                // false. An unmatched tag that returns true is passed over and reading continues.
                while (!done) {
                    try {
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags 8, 16 and 24 are fields 1 to 3 as varints. Enum numbers with
                            // no constant are kept as read.
                            case 8:
                                hashType_ = input.〇00oOOo();
                                break;
                            case 16:
                                curve_ = input.〇00oOOo();
                                break;
                            case 24:
                                encoding_ = input.〇00oOOo();
                                break;
                            default:
                                if (!input.OoO08o(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse error leaves the loop as an unchecked exception with this partly
                        // filled message attached, so the fields read before the failure remain
                        // reachable from it.
                        throw new RuntimeException(e.〇o〇0O〇0O(this));
                    } catch (IOException e) {
                        // Any other I/O error is first wrapped in an
                        // InvalidProtocolBufferException carrying its message, so callers find a
                        // single exception type inside the RuntimeException.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).〇o〇0O〇0O(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read skips the lock once the parser exists; the second read inside
                // the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (ou30070u30078ou3007_2.class) {
                        if (PARSER == null) {
                            PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation constant not handled above is refused.
                throw new UnsupportedOperationException();
        }
    }
}
