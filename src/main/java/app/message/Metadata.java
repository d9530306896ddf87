package app.message;

/**
 * Message held by LabeledItem (field 2) and PageEnvelope (field 2). Its own fields are not known, so it declares none.
 */
public final class Metadata extends FieldlessMessage {
    public static final Metadata defaultInstance;

    static {
        defaultInstance = new Metadata();
        defaultInstance.makeImmutable();
    }

    public static Metadata getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static Parser getParser() {
        return parser();
    }

    public static class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(Metadata.getDefaultInstance());
        }
    }

    /** The builder under the name LabeledItem gives it. */
    public static final class MetadataBuilder extends Builder {
    }

    @Override
    protected FieldlessMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected FieldlessMessage newMessage() {
        return new Metadata();
    }

    @Override
    protected GeneratedMessage.BaseBuilder newBuilder() {
        return new MetadataBuilder();
    }
}
