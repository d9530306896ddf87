/*
 * Holds one enum-valued hash field and hooks it into the GeneratedMessage machinery. dynamicMethod
 * answers each lifecycle request: a new instance, a builder, a merge through a Visitor, reading
 * fields from a CodedInput, and the parser lookup. writeTo and getSerializedSize emit the field
 * only when it differs from UNKNOWN_HASH's number. The shared defaultInstance is frozen in the
 * static block and backs the Builder, the parser and the default answers, while getHash turns the
 * stored number back into a Hash constant.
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

public final class HashInfo2 extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Created before the static block runs, so makeImmutable acts on a fully constructed object;
     * the Builder constructor also starts from this instance.
     */
    public static final HashInfo2 defaultInstance = new HashInfo2();
    /**
     * Created lazily in GET_PARSER under double-checked locking; volatile ensures a thread that
     * sees a non-null value also sees the fully constructed parser.
     */
    public static volatile Parser parser;
    /**
     * Stored as the raw int rather than a Hash constant, so a number with no matching constant is
     * kept as read and written back out unchanged.
     */
    public int hash_;

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        
        public Builder() {
            super(HashInfo2.getInstance());
        }
        
    }
    
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HashInfo2();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                HashInfo2 other = (HashInfo2) arg1;
                // Presence is judged by a non-zero value, so a zero hash on either side is
                // reported to the visitor as unset; e.g. visiting other.hash_ = 3 against
                // this.hash_ = 0 flags only the second side as set.
                this.hash_ = visitor.visitInt(this.hash_ != 0, this.hash_, other.hash_ != 0, other.hash_);
                Marker marker = Marker.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the input; tag 8 is field 1 with varint wire type (1 << 3 |
                        // 0), and any other tag is passed to skipField.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                this.hash_ = input.readEnum();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.〇o〇0O〇0O(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).〇o〇0O〇0O(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (parser == null) {
                    synchronized (HashInfo2.class) {
                        if (parser == null) {
                            parser = new DefaultParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both leave the switch with break
        // and end up returning the default instance here.
        return defaultInstance;
    }

    static {
        defaultInstance.makeImmutable();
    }

    public static HashInfo2 getInstance() {
        return defaultInstance;
    }

    public static HashInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    public Hash getHash() {
        // forNumber yields null for a number with no constant; mapping that to UNRECOGNIZED means
        // callers never get null from this getter.
        Hash result = Hash.forNumber(this.hash_);
        return result == null ? Hash.UNRECOGNIZED : result;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // A value equal to UNKNOWN_HASH's number is treated as the default and left out, which
        // keeps this method consistent with the size that getSerializedSize reports.
        if (this.hash_ != Hash.UNKNOWN_HASH.getNumber()) {
            output.〇o08o(1, this.hash_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the first call stores the total, and later calls return it
        // without measuring again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.hash_ != Hash.UNKNOWN_HASH.getNumber()) {
            size2 = 0 + CodedOutputStream.〇〇(1, this.hash_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }
}
