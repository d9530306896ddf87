/*
 * Carries a payload submessage (field 1), a meta envelope submessage (field 2) and a format enum
 * number (field 3), and converts it to and from the protobuf wire format. The base class calls
 * dynamicMethod to create instances and builders, merge another message in through a visitor,
 * parse fields from a coded stream and get the shared parser. getSerializedSize caches its result
 * in memoizedSerializedSize, so it and writeTo must test the same fields in the same way. Unset
 * submessages stay null inside the object, while their getters return default instances.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Container2 extends MessageProto.GeneratedMessage
        implements MessageProto.MessageOrBuilder {
    /**
     * Shared empty message, made immutable in the static block; it seeds the lazily built parser
     * and every Builder.
     */
    public static final Container2 defaultInstance;

    static {
        defaultInstance = new Container2();
        defaultInstance.makeImmutable();
    }

    public Payload payload;
    public PageEnvelope meta;
    /**
     * Raw enum number, kept as an int so a number with no Format constant is still stored and
     * written back out; getFormat converts it.
     */
    public int format;
    /**
     * Created lazily under GET_PARSER; volatile so the double-checked locking there sees a fully
     * built parser.
     */
    public static volatile MessageProto.Parser parser;

    public static Container2 getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageProto.Parser getParser() {
        return defaultInstance.getParserForType();
    }

    public static Container2 getInstance() {
        return defaultInstance;
    }

    /**
     * forNumber yields null for a number with no constant, and that case becomes UNRECOGNIZED, so
     * callers never get null.
     */
    public Format getFormat() {
        Format value = Format.forNumber(this.format);
        return value == null ? Format.UNRECOGNIZED : value;
    }

    /**
     * Falls back to the empty envelope when unset, so this getter never returns null; writeTo and
     * getSerializedSize test the raw field, so an unset meta is still not written.
     */
    public PageEnvelope getMeta() {
        return this.meta == null ? PageEnvelope.emptyInstance() : this.meta;
    }

    public Payload getPayload() {
        return this.payload == null ? Payload.getInstance() : this.payload;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; after the first call the cached value is returned as
        // is and does not follow later field changes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Each field adds its tag and encoded length only when set: a non-null submessage, or
            // a format other than UNKNOWN_FORMAT's number, the same tests writeTo uses.
            if (this.payload != null) {
                size = CodedOutputStream.computeMessageSize(1, this.getPayload());
            }

            if (this.meta != null) {
                size += CodedOutputStream.computeMessageSize(2, this.getMeta());
            }

            if (this.format != Format.UNKNOWN_FORMAT.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.format);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final Object dynamicMethod(MessageProto.GeneratedMessage.MethodToInvoke method, Object arg0, Object arg1) {
        boolean otherHasFormat = true;
        boolean done = false;
        // Cases that break out of the switch return defaultInstance at the end of the method.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Container2();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Container2.Builder(null);
            case VISIT:
                // arg0 is the visitor and arg1 the message being merged in; each field's result is
                // whatever the visitor returns for the pair.
                MessageProto.GeneratedMessage.Visitor visitor = (MessageProto.GeneratedMessage.Visitor) arg0;
                Container2 other = (Container2) arg1;
                this.payload = (Payload) visitor.visitMessage(this.payload, other.payload);
                this.meta = (PageEnvelope) visitor.visitMessage(this.meta, other.meta);
                boolean hasFormat;
                // A format counts as present when nonzero; for example this 0 and other 2 pass
                // flags false and true with values 0 and 2, and visitInt's result replaces format.
                if (this.format != 0) {
                    hasFormat = true;
                } else {
                    hasFormat = false;
                }

                int currentFormat = this.format;
                if (other.format == 0) {
                    otherHasFormat = false;
                }

                this.format = visitor.visitInt(hasFormat, currentFormat, otherHasFormat, other.format);
                MessageProto.GeneratedMessage.Marker marker = MessageProto.GeneratedMessage.Marker.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                MessageProto.CodedInput input = (MessageProto.CodedInput) arg0;
                MessageProto.ExtensionRegistry registry = (MessageProto.ExtensionRegistry) arg1;

                // Reads fields until the end of input or a tag that cannot be skipped
                while (!done) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Tags are (field << 3) | wire type: 10 is field 1 length-delimited, 18 is
                        // field 2 length-delimited, 24 is field 3 varint; 0 means the input has
                        // ended.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                MessageProto.GeneratedMessage.BaseBuilder payloadBuilder = null;
                                // A second payload occurrence is merged into the first instead of
                                // replacing it: the old value becomes a builder, the new one is
                                // merged on top, and buildPartial returns the combined message.
                                if (this.payload != null) {
                                    payloadBuilder = (Payload.Builder) this.payload.toBuilder();
                                }

                                this.payload = (Payload) input.readMessage(Payload.getParser(), registry);
                                if (payloadBuilder == null) {
                                    continue;
                                }

                                payloadBuilder.mergeFrom(this.payload);
                                this.payload = (Payload) payloadBuilder.buildPartial();
                                continue;
                            } else if (tag == 18) {
                                PageEnvelope.Builder metaBuilder = null;
                                if (this.meta != null) {
                                    metaBuilder = (PageEnvelope.Builder) this.meta.toBuilder();
                                }

                                this.meta = (PageEnvelope) input.readMessage(PageEnvelope.getParser(), registry);
                                if (metaBuilder == null) {
                                    continue;
                                }

                                metaBuilder.mergeFrom(this.meta);
                                this.meta = (PageEnvelope) metaBuilder.buildPartial();
                                continue;
                            } else if (tag == 24) {
                                // A later field 3 overwrites an earlier one, and the number is
                                // kept even if Format has no constant for it.
                                this.format = input.readEnum();
                                continue;
                            }

                            // Unknown fields are skipped; when skipField returns false the loop
                            // ends, just as it does for tag 0.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached through setUnfinishedMessage and
                        // wrapped in an unchecked exception, because dynamicMethod declares no
                        // checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures become the same protobuf exception type, so callers
                        // see a single kind of parse failure.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The first unsynchronized check skips the lock once the parser exists; the second
                // check under the lock keeps two threads from each creating one.
                if (parser == null) {
                    synchronized (Container2.class) {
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
        // Fields are written in field-number order and under exactly the conditions
        // getSerializedSize counts.
        if (this.payload != null) {
            output.writeMessage(1, this.getPayload());
        }

        if (this.meta != null) {
            output.writeMessage(2, this.getMeta());
        }

        if (this.format != Format.UNKNOWN_FORMAT.getNumber()) {
            output.writeEnum(3, this.format);
        }

    }

    /**
     * Builder that starts from the shared default instance; it declares no field setters of its
     * own.
     */
    public static final class Builder extends MessageProto.GeneratedMessage.BaseBuilder
            implements MessageProto.MessageOrBuilder {
        // Accessor constructor used by NEW_BUILDER
        public Builder(Container2.Builder ignored) {
            this();
        }

        public Builder() {
            super(Container2.getDefaultInstance());
        }


    }
}
