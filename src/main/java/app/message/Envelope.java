/*
 * Wraps a Counter payload and an int version for the protocol buffer wire form, using the same
 * dispatch layout as ClientInfo: dynamicMethod creates instances and builders, merges through a
 * Visitor, reads from a coded input stream and lazily builds the shared parser. The payload's
 * presence is tracked by its field being non-null, while version counts as present only when
 * non-zero. The message's setters are private and called only from Builder, which calls
 * copyOnWrite before each one. parseFrom turns a ByteString into an Envelope using
 * defaultInstance.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Envelope extends MessageProto.GeneratedMessage
        implements MessageProto.MessageOrBuilder {
    // Use Envelope.newBuilder() to construct.
    public Envelope() {
    }

    public static volatile MessageProto.Parser PARSER;
    public static final Envelope defaultInstance = new Envelope();

    public Counter payload;

    public Counter getPayload() {
        // Never returns null: an unset payload reads as Counter's default instance, but the field
        // itself stays null, so serialization still treats it as absent.
        return payload == null ? Counter.getDefaultInstance() : payload;
    }

    private void setPayload(Counter value) {
        // getClass() throws NullPointerException on a null Counter before payload changes.
        value.getClass();

        payload = value;
    }

    public int version;

    public int getVersion() {
        return version;
    }

    private void setVersion(int value) {
        version = value;
    }

    public static Envelope getDefaultInstance() {
        return defaultInstance;
    }

    public static Envelope parseFrom(MessageProto.ByteString data)
            throws InvalidProtocolBufferException {
        // Parsing uses defaultInstance as its template.
        return (Envelope) MessageProto.GeneratedMessage.parseFrom(defaultInstance, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Envelope();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                final Visitor visitor = (Visitor) arg0;
                final Envelope other = (Envelope) arg1;
                // The raw fields, null included, go to visitMessage so that the visitor can tell
                // whether each side has a payload.
                payload = (Counter) visitor.visitMessage(payload, other.payload);
                version = visitor.visitInt(version != 0, version,
                        other.version != 0, other.version);
                Marker marker = Marker.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final MessageProto.CodedInput input = (MessageProto.CodedInput) arg0;
                final MessageProto.ExtensionRegistry registry = (MessageProto.ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag is the field number shifted left by 3, or'ed with the wire type.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2, (1<<3)|2. If a payload already
                            // exists, the newly read one is merged into a builder made from it, so
                            // a second occurrence of field 1 combines with the first instead of
                            // replacing it. With no earlier payload, the read message is kept as
                            // is.
                            case 10: {
                                Counter.Builder builder = null;
                                if (payload != null) {
                                    builder = (Counter.Builder) payload.toBuilder();
                                }
                                payload = (Counter) input.readMessage(Counter.parser(), registry);
                                if (builder != null) {
                                    builder.mergeFrom(payload);
                                    payload = (Counter) builder.buildPartial();
                                }
                                break;
                            }
                            // Tag 16 is field 2 as a varint, (2<<3)|0; a later value overwrites an
                            // earlier one.
                            case 16: {
                                this.version = input.readInt32();
                                break;
                            }
                            default:
                                // Unrecognised tags are skipped; a false result from skipField
                                // ends the loop, as does tag 0.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // Attaches the partly read message and rethrows it unchecked, since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(exception.setUnfinishedMessage(this));
                    } catch (IOException exception) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                                exception.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER, so only the first caller under
                // contention creates the parser.
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // Runs at class initialization, after defaultInstance is assigned.
        defaultInstance.makeImmutable();
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static final class Builder
            extends MessageProto.GeneratedMessage.BaseBuilder
            implements MessageProto.MessageOrBuilder {
        // Construct using Envelope.newBuilder()
        public Builder() {
            super(defaultInstance);
        }

        public Builder setPayload(Counter value) {
            // copyOnWrite is called before instance is changed, and each setter returns this so
            // that calls can be chained.
            copyOnWrite();
            ((Envelope) instance).setPayload(value);
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((Envelope) instance).setVersion(value);
            return this;
        }

    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; any other value is the cached result.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // The payload is counted whenever the field is non-null, even when it equals Counter's
        // default instance, which matches the check in writeTo.
        if (payload != null) {
            size += CodedOutputStream.Oo(1, this.getPayload());
        }
        if (this.version != 0) {
            size += CodedOutputStream.〇O8O00oo〇(2, this.version);
        }

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {

        // Uses the same conditions as getSerializedSize, so the written length matches the
        // computed size.
        if (payload != null) {
            output.〇80o(1, this.getPayload());
        }
        if (this.version != 0) {
            output.O8(2, this.version);
        }

    }
}
