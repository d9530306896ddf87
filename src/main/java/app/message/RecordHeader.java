package app.message;

/**
 * Message held by RecordEnvelope (field 2). Its own fields are not known, so it declares none.
 *
 * Callers also write RecordHeader.Builder; that name is the runtime's Builder, which RecordHeaderBuilder extends.
 */
public final class RecordHeader extends FieldlessMessage {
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
    protected FieldlessMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected FieldlessMessage newMessage() {
        return new RecordHeader();
    }

    @Override
    protected GeneratedMessage.BaseBuilder newBuilder() {
        return new RecordHeaderBuilder();
    }
}
