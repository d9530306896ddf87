/*
 * Defines a message type with no declared fields, parsed by skipping every field and written as
 * zero bytes. Its accessors are named getInstance and getParser, unlike the other fieldless
 * messages.
 */
package app.message;

/**
 * Message held by Container2 (field 1). Its own fields are not known, so it declares none.
 */
public final class Payload extends FieldlessMessage {
    public static final Payload defaultInstance;

    static {
        defaultInstance = new Payload();
        defaultInstance.makeImmutable();
    }

    public static Payload getInstance() {
        return defaultInstance;
    }

    /**
     * Obtained through the default instance, so FieldlessMessage's GET_PARSER creates it once and
     * each call returns that same parser.
     */
    public static Parser getParser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(Payload.getInstance());
        }
    }

    @Override
    protected FieldlessMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected FieldlessMessage newMessage() {
        return new Payload();
    }

    @Override
    protected GeneratedMessage.BaseBuilder newBuilder() {
        return new Builder();
    }
}
