package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * GeneratedMessageLite under this package's name, with this package's names for its nested
 * types. It extends the obfuscated base because messages of both schemes hold each other.
 */
public abstract class GeneratedMessage extends O0u3007ou3007.u3007u3007_2 {
    /** parseFrom */
    protected static <T extends GeneratedMessageLite> T parseMessage(T defaultInstance,
            O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data);
    }

    /** Builder. */
    public abstract static class BaseBuilder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 {
        protected BaseBuilder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }

    /** MergeFromVisitor. */
    public interface Marker extends MergeFromVisitor {
        Marker INSTANCE = (Marker) MergeFromVisitor.INSTANCE;
    }

    /** DefaultInstanceBasedParser. */
    public static class DefaultParser extends DefaultInstanceBasedParser {
        public DefaultParser(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
