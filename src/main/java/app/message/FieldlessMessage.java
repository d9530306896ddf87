package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Base of the messages whose own fields are not known, so they declare none: parsing skips every field it
 * meets, and they serialize to zero bytes. Each message names its default instance, a new instance and a
 * new builder of its own type.
 */
public abstract class FieldlessMessage extends GeneratedMessage implements MessageOrBuilder {
    /** The parser of the message type, held by its default instance. */
    private volatile Parser parser;

    protected abstract FieldlessMessage defaultInstance();

    protected abstract FieldlessMessage newMessage();

    protected abstract GeneratedMessage.BaseBuilder newBuilder();

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return newMessage();
            // No field is required, so every instance is initialized.
            case IS_INITIALIZED:
                return defaultInstance();
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return newBuilder();
            case VISIT:
                // No fields to visit.
                return this;
            case MERGE_FROM_STREAM: {
                CodedInput input = (CodedInput) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 is the end of the input; any other field is skipped. A false
                        // result from skipField (an end-group tag) also ends the loop.
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance();
            }
            case GET_DEFAULT_INSTANCE:
                return defaultInstance();
            case GET_PARSER: {
                // Created once per message type, under its class lock; the field is volatile so the
                // unlocked read never sees a half-built parser.
                FieldlessMessage owner = defaultInstance();
                if (owner.parser == null) {
                    synchronized (getClass()) {
                        if (owner.parser == null) {
                            owner.parser = new DefaultParser(owner);
                        }
                    }
                }
                return owner.parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
    }

    @Override
    public int getSerializedSize() {
        return 0;
    }
}
