/*
 * Builds one shared default instance in a static block and makes it immutable before any use.
 * parser() and the Builder both start from that instance. The three overrides give
 * FieldlessMessage the default, a fresh instance and a new Builder.
 */
package app.message;

/**
 * Message held by PageList.Page (field 1). Its own fields are not known, so it declares none.
 */
public final class Detail extends FieldlessMessage {
    public static final Detail defaultInstance;

    static {
        defaultInstance = new Detail();
        // Done inside the static block, so no caller can see the default before this call has run.
        defaultInstance.makeImmutable();
    }

    public static Detail getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * The parser comes from the shared default instance, so it produces Detail messages.
     */
    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(Detail.getDefaultInstance());
        }
    }

    @Override
    protected FieldlessMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected FieldlessMessage newMessage() {
        // Returns a new mutable instance, never the shared default.
        return new Detail();
    }

    @Override
    protected GeneratedMessage.BaseBuilder newBuilder() {
        return new Builder();
    }
}
