/*
 * Declares a message with no fields of its own, so FieldlessMessage parses it by skipping every
 * field and writes it as zero bytes. This class only supplies its default instance, new instances
 * and its builder.
 */
package app.message;

/**
 * Message held by Query (field 2) and PageList2 (field 2). Its own fields are not known, so it declares none.
 */
public final class EventData extends FieldlessMessage {
    public static final EventData defaultInstance;

    static {
        // Built once and made immutable when the class loads; getDefaultInstance, parser() and
        // every Builder share this single instance.
        defaultInstance = new EventData();
        defaultInstance.makeImmutable();
    }

    public static EventData getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(EventData.getDefaultInstance());
        }
    }

    @Override
    protected FieldlessMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected FieldlessMessage newMessage() {
        return new EventData();
    }

    @Override
    protected GeneratedMessage.BaseBuilder newBuilder() {
        return new Builder();
    }
}
