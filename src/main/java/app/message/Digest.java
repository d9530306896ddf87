/*
 * Builds one shared default instance in a static block and makes it immutable before any use.
 * parser() and getParser() reach the same parser, and the Builder starts from the default. The
 * three overrides give FieldlessMessage the default, a fresh instance and a new Builder.
 */
package app.message;

/**
 * Message held by Account2 (field 2), Bundle3 (field 1) and Header (field 4). Its own fields are not known, so it declares none.
 */
public final class Digest extends FieldlessMessage {
    public static final Digest defaultInstance;

    static {
        defaultInstance = new Digest();
        // Runs in the static block, so no caller sees the default before this call.
        defaultInstance.makeImmutable();
    }

    public static Digest getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static Parser getParser() {
        // Returns exactly what parser() returns.
        return parser();
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(Digest.getDefaultInstance());
        }
    }

    @Override
    protected FieldlessMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected FieldlessMessage newMessage() {
        // Returns a new mutable instance, never the shared default.
        return new Digest();
    }

    @Override
    protected GeneratedMessage.BaseBuilder newBuilder() {
        return new Builder();
    }
}
