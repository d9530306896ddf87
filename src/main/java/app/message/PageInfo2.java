/*
 * Defines a message type with no declared fields: parsing skips every field and it serializes to
 * nothing. This class supplies only its own default instance, new instances and its builder to
 * FieldlessMessage.
 */
package app.message;

/**
 * Message held by PageRequest2 (field 2). Its own fields are not known, so it declares none.
 */
public final class PageInfo2 extends FieldlessMessage {
    public static final PageInfo2 defaultInstance;

    static {
        // Created and frozen once at class load; the static accessors and each Builder start from
        // it.
        defaultInstance = new PageInfo2();
        defaultInstance.makeImmutable();
    }

    public static PageInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(PageInfo2.getDefaultInstance());
        }
    }

    @Override
    protected FieldlessMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected FieldlessMessage newMessage() {
        return new PageInfo2();
    }

    @Override
    protected GeneratedMessage.BaseBuilder newBuilder() {
        return new Builder();
    }
}
