/*
 * Encodes and decodes a single int32 revision number (field 1) in the protobuf wire format.
 * dynamicMethod answers the base class's requests for instances, builders, a visitor merge, stream
 * parsing and the shared parser. The Builder changes the number by calling copyOnWrite and then
 * the static setNumber helper on the instance it holds. A number of 0 counts as unset: it adds no
 * bytes, is not written, and is treated as absent in a merge.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Revision extends MessageProto.GeneratedMessage
        implements MessageProto.MessageOrBuilder {
    /**
     * Shared empty revision, made immutable once in the static block; Builders and the parser
     * start from it.
     */
    public static final Revision defaultInstance;

    static {
        defaultInstance = new Revision();
        defaultInstance.makeImmutable();
    }

    public int number;
    /**
     * Created lazily under GET_PARSER; volatile so the double-checked locking there publishes a
     * complete parser.
     */
    public static volatile MessageProto.Parser parser;

    /**
     * Static entry point the Builder uses to write into the instance it holds; it forwards to the
     * instance setter.
     */
    public static void setNumber(Revision message, int number) {
        message.setNumber(number);
    }

    public static Revision getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageProto.Parser getParser() {
        return defaultInstance.getParserForType();
    }

    public static MessageProto.Parser parser() {
        return getParser();
    }

    public static Revision getInstance() {
        return defaultInstance;
    }

    public static Revision.Builder newBuilder() {
        return (Revision.Builder) defaultInstance.toBuilder();
    }

    public int getNumber() {
        return this.number;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; otherwise the cached value is returned unchanged.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Only a nonzero number costs bytes: 150 takes a one-byte tag plus a two-byte varint,
            // 3 in all, while 0 adds nothing.
            if (this.number != 0) {
                size = CodedOutputStream.computeInt32Size(1, this.number);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Writes the field directly; the Builder reaches it through the static setNumber after
     * copyOnWrite.
     */
    public final void setNumber(int number) {
        this.number = number;
    }

    @Override
    public final Object dynamicMethod(MessageProto.GeneratedMessage.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        // Cases that break out of the switch end by returning defaultInstance.
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new Revision();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Revision.Builder(null);
            case VISIT:
                MessageProto.GeneratedMessage.Visitor visitor = (MessageProto.GeneratedMessage.Visitor) arg0;
                Revision other = (Revision) arg1;
                boolean hasNumber;
                boolean otherHasNumber = false;
                // Presence means nonzero on each side; for example this 0 and other 7 pass flags
                // false and true with values 0 and 7 to visitInt, whose result replaces number.
                if (this.number != 0) {
                    hasNumber = true;
                } else {
                    hasNumber = false;
                }

                int currentNumber = this.number;
                if (other.number != 0) {
                    otherHasNumber = true;
                }

                this.number = visitor.visitInt(hasNumber, currentNumber, otherHasNumber, other.number);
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
                        // Tag 8 is field 1 as a varint, (1 << 3) | 0; a repeated field 1
                        // overwrites the earlier value, and other tags are skipped until tag 0 or
                        // a failed skip ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.number = input.readInt32();
                                continue;
                            }

                            if (input.skipField(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached and the error wrapped unchecked; I/O
                        // errors below get the same treatment after conversion.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the outer check avoids the lock once set, and the inner
                // one stops a second parser being created.
                if (parser == null) {
                    synchronized(Revision.class) {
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

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Mirrors getSerializedSize, writing field 1 only when it is nonzero, so the cached size
        // matches the bytes written.
        if (this.number != 0) {
            output.writeInt32(1, this.number);
        }

    }

    /**
     * Mutable front for Revision, built on the shared default instance; setNumber returns the
     * builder so calls can be chained.
     */
    public static final class Builder extends MessageProto.GeneratedMessage.BaseBuilder
            implements MessageProto.MessageOrBuilder {
        // Accessor constructor used by NEW_BUILDER
        public Builder(Revision.Builder ignored) {
            this();
        }

        public Builder() {
            super(Revision.getDefaultInstance());
        }

        public Revision.Builder setNumber(int number) {
            // copyOnWrite has to run before the write; if the setter came first, it would change
            // whatever instance the builder held before that call.
            this.copyOnWrite();
            Revision.setNumber((Revision)this.instance, number);
            return this;
        }




    }
}
