/*
 * Holds two hash-kind enum values and an unsigned version number, stored as raw ints and encoded
 * as protobuf fields 1 and 2 (enum varints) and field 3 (uint32 varint). A frozen default instance
 * backs the Builder, the lazily made parser and the static accessors, while dynamicMethod carries
 * out instance creation, visitor-based merging and stream parsing for the base class. The enum
 * getters map the stored numbers back to Hash constants, and numbers the enum does not know are
 * kept as raw ints. writeTo and getSerializedSize apply the same omission tests, so the computed
 * size matches the bytes written.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import app.message.CodedInput;
import app.message.ExtensionRegistry;
import app.message.GeneratedMessage;
import app.message.MessageOrBuilder;
import app.message.Parser;

public final class HashInfo3 extends GeneratedMessage implements MessageOrBuilder {
    public static final HashInfo3 DEFAULT_INSTANCE = new HashInfo3();
    public static volatile Parser PARSER;
    /**
     * Raw enum numbers, kept as ints so a number outside Hash is held as read instead of being
     * lost.
     */
    public int primaryHash_;
    public int secondaryHash_;
    /**
     * Read with readUInt32 into a signed int, so a value above 2147483647 shows as negative
     * through getVersion while writeUInt32 puts the same 32 bits back.
     */
    public int version_;

    /**
     * Only wraps the default instance; it declares no setters of its own.
     */
    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(HashInfo3.instance());
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public HashInfo3() {
    }

    public static HashInfo3 instance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HashInfo3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Hash getPrimaryHash() {
        // forNumber gives null for a number with no Hash constant, and that is reported as
        // UNRECOGNIZED while primaryHash_ still keeps the raw number.
        Hash result = Hash.forNumber(this.primaryHash_);
        return result == null ? Hash.UNRECOGNIZED : result;
    }

    public Hash getSecondaryHash() {
        Hash result = Hash.forNumber(this.secondaryHash_);
        return result == null ? Hash.UNRECOGNIZED : result;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        Object obj = arg0;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HashInfo3();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                HashInfo3 hashInfo32 = (HashInfo3) arg1;
                boolean z = true;
                // Each field is merged with presence flags that treat 0 as unset, e.g. this 0 and
                // other 3 passes false, 0, true, 3 to visitInt.
                boolean z2 = this.primaryHash_ != 0;
                int i = hashInfo32.primaryHash_;
                this.primaryHash_ = visitor.visitInt(z2, this.primaryHash_, i != 0, i);
                boolean z3 = this.secondaryHash_ != 0;
                int i2 = hashInfo32.secondaryHash_;
                this.secondaryHash_ = visitor.visitInt(z3, this.secondaryHash_, i2 != 0, i2);
                int i3 = this.version_;
                boolean z4 = i3 != 0;
                int i4 = hashInfo32.version_;
                if (i4 == 0) {
                    z = false;
                }
                this.version_ = visitor.visitInt(z4, i3, z, i4);
                if (visitor == GeneratedMessage.Marker.INSTANCE) {
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) obj;
                ExtensionRegistry registry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field << 3) | wire type, so 8, 16 and 24 are fields 1, 2 and 3
                        // as varints; a tag of 0 ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // readEnum returns the raw number, so an enum value unknown to
                                // Hash is stored rather than dropped.
                                this.primaryHash_ = input.readEnum();
                                continue;
                            } else if (tag == 16) {
                                this.secondaryHash_ = input.readEnum();
                                continue;
                            } else if (tag == 24) {
                                this.version_ = input.readUInt32();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Read failures are rethrown unchecked with this partly filled message
                        // attached, so fields read before the error travel with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // After the read loop ends, control falls through into this case and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: the lock is taken only while PARSER is still null, and
                // the second check stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (HashInfo3.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = output;
        // An enum field holding UNKNOWN_HASH's number is omitted; getSerializedSize uses the same
        // test so its size stays in step with this output.
        if (this.primaryHash_ != Hash.UNKNOWN_HASH.getNumber()) {
            codedOutputStream.writeEnum(1, this.primaryHash_);
        }
        if (this.secondaryHash_ != Hash.UNKNOWN_HASH.getNumber()) {
            codedOutputStream.writeEnum(2, this.secondaryHash_);
        }
        int i = this.version_;
        // A version of 0 is treated as unset and left out.
        if (i != 0) {
            codedOutputStream.writeUInt32(3, i);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the first computed size is stored and returned by
        // later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int serializedSize = 0;
        if (this.primaryHash_ != Hash.UNKNOWN_HASH.getNumber()) {
            serializedSize = 0 + CodedOutputStream.computeEnumSize(1, this.primaryHash_);
        }
        if (this.secondaryHash_ != Hash.UNKNOWN_HASH.getNumber()) {
            serializedSize += CodedOutputStream.computeEnumSize(2, this.secondaryHash_);
        }
        int i = this.version_;
        if (i != 0) {
            serializedSize += CodedOutputStream.computeUInt32Size(3, i);
        }
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }
}
