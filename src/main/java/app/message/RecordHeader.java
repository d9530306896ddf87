package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message held by RecordEnvelope (field 2). Its own fields are not known, so it declares none: parsing skips
 * every field it meets, and it serializes to zero bytes.
 *
 * Callers also write RecordHeader.Builder; that name is the runtime's Builder, which RecordHeaderBuilder extends.
 */
public final class RecordHeader extends GeneratedMessage implements MessageOrBuilder {
    public static volatile Parser PARSER;
    public static final RecordHeader defaultInstance;

    static {
        defaultInstance = new RecordHeader();
        defaultInstance.makeImmutable();
    }

    public static RecordHeader getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static final class RecordHeaderBuilder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public RecordHeaderBuilder() {
            super(RecordHeader.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordHeader();
            // No field is required, so every instance is initialized.
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new RecordHeaderBuilder();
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
                return defaultInstance;
            }
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Created once, under the class lock; PARSER is volatile so the unlocked read
                // never sees a half-built parser.
                if (PARSER == null) {
                    synchronized (RecordHeader.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser(defaultInstance);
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
    }

    @Override
    public int getSerializedSize() {
        return 0;
    }
}
