package lite;

import O0u3007ou3007.u3007oO_2;
import com.google.protobuf.GeneratedMessageLite;

/**
 * GeneratedMessageLite under the lite files' names. Their messages override dynamicMethod with
 * Operation, the same operations as MethodToInvoke; the two are bridged by constant name.
 */
public abstract class BaseMessage extends GeneratedMessageLite {
    public enum Operation {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(Operation.valueOf(method.name()), arg0, arg1);
    }

    public abstract Object dynamicMethod(Operation method, Object arg0, Object arg1);

    /** Visitor, with visitBytes for visitByteString. */
    public interface FieldVisitor extends Visitor {
        <B extends u3007oO_2> B visitBytes(boolean minePresent, B mine, boolean otherPresent,
                B other);
    }

    /** MergeFromVisitor. */
    public interface MergeVisitor {
        MergeVisitor INSTANCE = (MergeVisitor) MergeFromVisitor.INSTANCE;
    }

    /** Builder, with ensureMutable for copyOnWrite. */
    public abstract static class MessageBuilder extends Builder {
        protected MessageBuilder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }

        protected void ensureMutable() {
            copyOnWrite();
        }
    }

    /** DefaultInstanceBasedParser. */
    public static class DefaultParser extends DefaultInstanceBasedParser {
        public DefaultParser(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
