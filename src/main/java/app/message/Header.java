/*
 * Encodes and decodes a header made of major and minor int32 numbers (fields 1 and 2), a hash
 * algorithm enum number (field 3) and a digest submessage (field 4) in the protobuf wire format.
 * dynamicMethod handles the base class's requests: new instances and builders, a visitor-driven
 * merge of another Header, stream parsing and the lazily created shared parser. getSerializedSize
 * caches its result in memoizedSerializedSize, and writeTo must emit exactly the fields that size
 * counted. Zero numbers and a null digest count as unset and are left out of the encoding.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Header extends MessageProto.GeneratedMessage
        implements MessageProto.MessageOrBuilder  {
    /**
     * Shared empty header, made immutable once in the static block; the parser and each Builder
     * are built on it.
     */
    public static final Header defaultInstance;

    static {
        defaultInstance = new Header();
        defaultInstance.makeImmutable();
    }

    /**
     * A value of 0 for major or minor counts as unset: it is not counted, not written, and is
     * treated as absent during a merge.
     */
    public int major;

    public int minor;

    public Digest digest;

    /**
     * Raw enum number, kept as an int so numbers with no Hash constant still survive parsing and
     * writing; getHashAlgorithm maps it to Hash.
     */
    public int hashAlgorithm;

    /**
     * Built lazily in GET_PARSER; volatile so the double-checked locking there is sound.
     */
    public static volatile MessageProto.Parser parser;

    public static MessageProto.Parser getParser() {
        return defaultInstance.getParserForType();
    }

    public static MessageProto.Parser parser() {
        return getParser();
    }

    public static Header getDefaultInstance() {
        return defaultInstance;
    }

    public static Header getInstance() {
        return defaultInstance;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is returned without
        // recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Each int32 field costs its tag plus a varint, and a negative int32 is sign-extended
            // to ten bytes, so major -1 adds 11 bytes while major 1 adds 2.
            if (this.major != 0) {
                size = CodedOutputStream.computeInt32Size(1, this.major);
            }

            if (this.minor != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.minor);
            }

            // The enum is counted only when it differs from UNKNOWN_HASH's number, the same test
            // writeTo applies.
            if (this.hashAlgorithm != Hash.UNKNOWN_HASH.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.hashAlgorithm);
            }

            if (this.digest != null) {
                size += CodedOutputStream.computeMessageSize(4, this.getDigest());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final Object dynamicMethod(MessageProto.GeneratedMessage.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        // Cases that break out of the switch fall through to returning defaultInstance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Header();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                MessageProto.GeneratedMessage.Visitor visitor = (MessageProto.GeneratedMessage.Visitor) arg0;
                Header other = (Header) arg1;
                // hasValue, otherHasValue and current are reused for each scalar and reset before
                // each visitInt call; presence means nonzero, so this.minor 0 and other.minor 5
                // pass flags false and true, and the visitor's choice becomes minor.
                boolean hasValue;
                boolean otherHasValue;
                if (this.major != 0) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }

                int current = this.major;
                if (other.major != 0) {
                    otherHasValue = true;
                } else {
                    otherHasValue = false;
                }

                this.major = visitor.visitInt(hasValue, current, otherHasValue, other.major);
                if (this.minor != 0) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                current = this.minor;
                if (other.minor != 0) {
                    otherHasValue = true;
                } else {
                    otherHasValue = false;
                }

                this.minor = visitor.visitInt(hasValue, current, otherHasValue, other.minor);
                if (this.hashAlgorithm != 0) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                current = this.hashAlgorithm;
                if (other.hashAlgorithm != 0) {
                    otherHasValue = true;
                } else {
                    otherHasValue = false;
                }

                this.hashAlgorithm = visitor.visitInt(hasValue, current, otherHasValue, other.hashAlgorithm);
                // The digest pair goes to visitMessage as raw fields, so either side may be null
                // there.
                this.digest = (Digest) visitor.visitMessage(this.digest, other.digest);
                MessageProto.GeneratedMessage.Marker marker = MessageProto.GeneratedMessage.Marker.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                MessageProto.CodedInput input = (MessageProto.CodedInput) arg0;
                MessageProto.ExtensionRegistry registry = (MessageProto.ExtensionRegistry) arg1;

                // Reads fields until the end of input or a tag that cannot be skipped
                while(!done) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // From (field << 3) | wire type: 8 and 16 are fields 1 and 2 as varints,
                        // 24 is field 3 as a varint, 34 is field 4 length-delimited; 0 means the
                        // input has ended.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // Scalars simply overwrite, so if field 1 appears twice the last
                                // value read is kept.
                                this.major = input.readInt32();
                                continue;
                            }

                            if (tag == 16) {
                                this.minor = input.readInt32();
                                continue;
                            }

                            if (tag == 24) {
                                this.hashAlgorithm = input.readEnum();
                                continue;
                            }

                            if (tag == 34) {
                                MessageProto.GeneratedMessage.BaseBuilder digestBuilder = null;
                                // A repeated digest is merged into the earlier one through its
                                // builder instead of replacing it, and buildPartial gives the
                                // combined message.
                                if (this.digest != null) {
                                    digestBuilder = (Digest.Builder) this.digest.toBuilder();
                                }

                                this.digest = (Digest) input.readMessage(Digest.getParser(), registry);
                                if (digestBuilder == null) {
                                    continue;
                                }

                                digestBuilder.mergeFrom(this.digest);
                                this.digest = (Digest) digestBuilder.buildPartial();
                                continue;
                            }

                            // Unrecognized tags are skipped; a false result from skipField ends
                            // parsing.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message travels with the exception through
                        // setUnfinishedMessage and is wrapped unchecked, since this method
                        // declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are recast as the protobuf exception so callers handle a
                        // single failure type.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The lock is taken only while the parser is still null, and the second check
                // inside it ensures only one parser is ever stored.
                if (parser == null) {
                    synchronized (Header.class) {
                        if (parser == null) {
                            parser = new MessageProto.GeneratedMessage.DefaultParser(defaultInstance);
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }

        return defaultInstance;
    }

    /**
     * Returns the shared empty Digest when unset, so callers need no null check; the raw field
     * still decides whether field 4 is encoded.
     */
    public Digest getDigest() {
        return this.digest == null ? Digest.getDefaultInstance() : this.digest;
    }

    public Hash getHashAlgorithm() {
        // A number with no Hash constant maps to UNRECOGNIZED instead of null.
        Hash value = Hash.forNumber(this.hashAlgorithm);
        return value == null ? Hash.UNRECOGNIZED : value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Writes in field-number order under the same conditions getSerializedSize counts, so the
        // cached size matches the bytes written.
        if (this.major != 0) {
            output.writeInt32(1, this.major);
        }

        if (this.minor != 0) {
            output.writeInt32(2, this.minor);
        }

        if (this.hashAlgorithm != Hash.UNKNOWN_HASH.getNumber()) {
            output.writeEnum(3, this.hashAlgorithm);
        }

        if (this.digest != null) {
            output.writeMessage(4, this.getDigest());
        }

    }


    /**
     * Builder seeded with the shared default instance; it declares no field setters of its own.
     */
    public static final class Builder extends MessageProto.GeneratedMessage.BaseBuilder
            implements MessageProto.MessageOrBuilder {
        // Accessor constructor used by NEW_BUILDER
        public Builder(Header.Builder ignored) {
            this();
        }

        public Builder() {
            super(Header.getDefaultInstance());
        }
    }
}
