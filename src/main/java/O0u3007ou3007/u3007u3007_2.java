package O0u3007ou3007;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.List;

/**
 * GeneratedMessageLite under its obfuscated name. Messages of this scheme override O〇80Oo0O
 * with u3007O_2, the same operations as MethodToInvoke; the two are bridged by constant name.
 */
public abstract class u3007u3007_2 extends GeneratedMessageLite {
    public enum u3007O_2 {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return O〇80Oo0O(u3007O_2.valueOf(method.name()), arg0, arg1);
    }

    public Object O〇80Oo0O(u3007O_2 method, Object arg0, Object arg1) {
        return dynamicMethod(MethodToInvoke.valueOf(method.name()), arg0, arg1);
    }

    /** Visitor, obfuscated names; the merge visitor implements it. */
    public interface u3007ou30070Ou30070O_2 {
        int 〇oO(boolean minePresent, int mine, boolean otherPresent, int other);

        <B extends u3007oO_2> B 〇o0〇o0(boolean minePresent, B mine, boolean otherPresent, B other);

        <T extends MessageLite> T O8〇oO8〇88(T mine, T other);

        <L extends List<?>> L 〇O(L mine, L other);
    }

    /** MergeFromVisitor; O8〇oO8〇88 is its INSTANCE. */
    public interface Oo0_2 {
        Oo0_2 O8〇oO8〇88 = (Oo0_2) MergeFromVisitor.INSTANCE;
    }

    /** DefaultInstanceBasedParser. */
    public static class u3007O8_2 extends DefaultInstanceBasedParser {
        public u3007O8_2(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Builder. */
    public abstract static class u3007Ooo_2 extends Builder {
        protected u3007Ooo_2(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
