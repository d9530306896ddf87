/*
 * Message with two fields, a nested Header payload as field 1 and an int flags as field 2, encoded
 * in the protocol buffer wire format. The GeneratedMessage base handles creating, merging, parsing
 * and building by calling dynamicMethod, which answers each MethodToInvoke case. writeTo and
 * getSerializedSize cover the encoding side. A single immutable defaultInstance, set up in the
 * static block, seeds builders and the lazily created parser, and parseFrom reads bytes through
 * that instance.
 */
package app.message;

import app.message.ByteString;
import app.message.CodedInput;
import app.message.ExtensionRegistry;
import app.message.GeneratedMessage;
import app.message.MessageOrBuilder;
import app.message.Parser;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class CallSession extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Shared empty message, made immutable in the static block; builders start from it and several
     * dynamicMethod cases return it.
     */
    public static final CallSession defaultInstance;
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked locking there hands
     * other threads a fully built parser.
     */
    public static volatile Parser parser = null;
    public int flags;
    public Header payload;

    public CallSession() {
    }

    public static CallSession getDefaultInstance() {
        return defaultInstance;
    }

    public static final class CallSessionBuilder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public CallSessionBuilder() {
            super(CallSession.getDefaultInstance());
        }
    }

    /**
     * Never returns null: an unset payload reads as Header.getInstance(), while writeTo and
     * getSerializedSize test the raw field so the default is not written.
     */
    public Header getPayload() {
        return payload == null ? Header.getInstance() : payload;
    }

    public static CallSession parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CallSession) GeneratedMessage.parseFrom(defaultInstance, data);
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Fields holding their defaults produce no bytes: a null payload or zero flags is skipped, so
     * an all-default message encodes to zero length.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (payload != null) {
            output.writeMessage(1, getPayload());
        }
        if (flags != 0) {
            output.O8(2, flags);
        }
    }

    /**
     * A stored size of -1 means not yet computed; the first call adds up both fields and caches
     * the total, and later calls return the cached value.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (payload != null) {
            size += CodedOutputStream.computeMessageSize(1, getPayload());
        }
        if (flags != 0) {
            size += CodedOutputStream.〇O8O00oo〇(2, flags);
        }
        memoizedSerializedSize = size;
        return size;
    }

    static {
        defaultInstance = new CallSession();
        defaultInstance.makeImmutable();
    }

    /**
     * The GeneratedMessage base calls this one method for instance creation, merging, stream
     * parsing and parser lookup; cases that only break fall through to return defaultInstance.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessage.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CallSession();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new CallSessionBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CallSession other = (CallSession) arg1;
                // Merges other into this; each field is passed along with whether it counts as
                // present, which means non-null for the payload and non-zero for flags.
                payload = (Header) visitor.visitMessage(payload, other.payload);
                flags = visitor.visitInt(flags != 0, flags, other.flags != 0, other.flags);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInput input = (CodedInput) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of the input.
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited Header.
                            case 10: {
                                // Merge into an existing payload instead of replacing it.
                                GeneratedMessage.BaseBuilder builder = null;
                                if (payload != null) {
                                    builder = (Header.Builder) payload.toBuilder();
                                }
                                payload = (Header) input.readMessage(Header.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(payload);
                                    payload = (Header) builder.buildPartial();
                                }
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint read as
                            // int32; a later occurrence overwrites an earlier one.
                            case 16: {
                                flags = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown tags are skipped; when skipField returns false, parsing
                                // stops just as it does at tag 0.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Read errors leave the loop as unchecked exceptions that carry this
                        // partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                .setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (CallSession.class) {
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser(defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return defaultInstance;
    }
}
