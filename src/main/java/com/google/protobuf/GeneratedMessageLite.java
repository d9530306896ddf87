package com.google.protobuf;

import O0u3007ou3007.u3007oO_2;
import app.message.ByteString;

import java.util.List;

/**
 * Base of the generated messages (protobuf-lite 3.0 contract). A message describes itself
 * through dynamicMethod: it makes new instances, builders and its parser, visits its fields and
 * merges fields from a stream; this class builds parsing, merging and builders on that. The
 * obfuscated names of each member delegate to it; a message overrides one name of each pair.
 */
public abstract class GeneratedMessageLite implements MessageLite, app.message.MessageLite {
    private static final Internal.ProtobufList<Object> EMPTY_LIST =
            new Internal.ProtobufArrayList<>(List.of(), false);

    /** Cached size, -1 until computed; messages use this one or OO〇8. */
    protected int memoizedSerializedSize = -1;
    protected int OO〇8 = -1;

    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    @Override
    public int getSerializedSize() {
        return O8〇oO8〇88();
    }

    public int O8〇oO8〇88() {
        return getSerializedSize();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        〇〇(output);
    }

    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        writeTo(output);
    }

    /** The message in wire format. */
    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(result);
        try {
            writeTo(output);
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw new IllegalStateException("Serialized size was computed too small.", e);
        }
        output.checkNoSpaceLeft();
        return result;
    }

    /** Freezes the message (and its lists) once it is built or parsed. */
    protected void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    protected void o8o0() {
        makeImmutable();
    }

    /** A builder holding a copy of this message. */
    @SuppressWarnings("unchecked")
    public <B extends Builder> B toBuilder() {
        B builder = (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    public <B extends Builder> B 〇o0〇o0() {
        return toBuilder();
    }

    @SuppressWarnings("unchecked")
    public final <P extends Parser> P getParserForType() {
        return (P) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    public final <P extends Parser> P O〇〇〇o() {
        return getParserForType();
    }

    void visit(Visitor visitor, GeneratedMessageLite other) {
        dynamicMethod(MethodToInvoke.VISIT, visitor, other);
    }

    /** Parses a whole message of defaultInstance's type from data. */
    protected static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, u3007oO_2 data)
            throws InvalidProtocolBufferException {
        CodedInputStream input = ((ByteString) data).newCodedInput();
        T message = parsePartialFrom(defaultInstance, input, ExtensionRegistryLite.getEmptyRegistry());
        try {
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(message);
        }
        return message;
    }

    protected static <T extends GeneratedMessageLite> T O〇0O8Oo(T defaultInstance, u3007oO_2 data)
            throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data);
    }

    /**
     * A new instance merged from the stream and frozen. MERGE_FROM_STREAM reports a parse
     * failure as a RuntimeException around the InvalidProtocolBufferException; it is unwrapped.
     */
    @SuppressWarnings("unchecked")
    static <T extends GeneratedMessageLite> T parsePartialFrom(T defaultInstance,
            CodedInputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        T result = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        try {
            result.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, registry);
            result.makeImmutable();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        return result;
    }

    /** The shared empty, frozen list a repeated field starts with. */
    @SuppressWarnings("unchecked")
    protected static <L> L emptyProtobufList() {
        return (L) EMPTY_LIST;
    }

    protected static <L> L Oo() {
        return emptyProtobufList();
    }

    /** A changeable copy of a frozen list, made before the first add. */
    @SuppressWarnings("unchecked")
    protected static <L> L mutableCopy(List<?> list) {
        return (L) new Internal.ProtobufArrayList<Object>(list, true);
    }

    protected static <L> L o〇0〇8o〇(List<?> list) {
        return mutableCopy(list);
    }

    public enum MethodToInvoke {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /**
     * Called by VISIT once per field with this message's value and the other's, and whether each
     * is set; the result becomes this message's value.
     */
    public interface Visitor {
        boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        int visitInt32(boolean minePresent, int mine, boolean otherPresent, int other);

        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        <B extends u3007oO_2> B visitByteString(boolean minePresent, B mine, boolean otherPresent,
                B other);

        <T extends MessageLite> T visitMessage(T mine, T other);

        <L extends List<?>> L visitList(L mine, L other);
    }

    /** Merges: a set value of the other message wins, messages merge, lists concatenate. */
    public interface MergeFromVisitor extends Visitor {
        MergeFromVisitor INSTANCE = MergeVisitorImpl.INSTANCE;
    }

    /** Parses through a message type's default instance. */
    public static class DefaultInstanceBasedParser implements com.google.protobuf.Parser<Object>,
            app.message.Parser, app.message.MessageProto.Parser, lite.MessageParser {
        private final GeneratedMessageLite defaultInstance;

        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parsePartialFrom(defaultInstance, input, registry);
        }
    }

    /**
     * Wraps a mutable instance. Setters call copyOnWrite first: after build the built message is
     * frozen and shared, so the next change goes to a fresh copy. instance and 〇00oOOo are the
     * same object under the two names the builders use.
     */
    public abstract static class Builder {
        public GeneratedMessageLite instance;
        public GeneratedMessageLite 〇00oOOo;
        private boolean isBuilt;

        protected Builder(GeneratedMessageLite defaultInstance) {
            setInstance((GeneratedMessageLite) defaultInstance.dynamicMethod(
                    MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null));
        }

        private void setInstance(GeneratedMessageLite message) {
            instance = message;
            〇00oOOo = message;
        }

        protected void copyOnWrite() {
            if (isBuilt) {
                GeneratedMessageLite copy = (GeneratedMessageLite) instance.dynamicMethod(
                        MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
                copy.visit(MergeFromVisitor.INSTANCE, instance);
                setInstance(copy);
                isBuilt = false;
            }
        }

        protected void 〇8〇0() {
            copyOnWrite();
        }

        public Builder mergeFrom(GeneratedMessageLite message) {
            copyOnWrite();
            instance.visit(MergeFromVisitor.INSTANCE, message);
            return this;
        }

        public Builder o8o0(GeneratedMessageLite message) {
            return mergeFrom(message);
        }

        public GeneratedMessageLite buildPartial() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }

        public GeneratedMessageLite O〇o8ooOo〇() {
            return buildPartial();
        }

        public GeneratedMessageLite build() {
            return buildPartial();
        }

        public GeneratedMessageLite 〇Ooo() {
            return build();
        }
    }
}
