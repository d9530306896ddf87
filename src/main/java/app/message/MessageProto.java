package app.message;

/** Holder of the runtime's names as the MessageProto files spell them. */
public final class MessageProto {
    private MessageProto() {
    }

    /** GeneratedMessageLite; BaseBuilder, Marker, DefaultParser and the rest are inherited. */
    public abstract static class GeneratedMessage extends app.message.GeneratedMessage {
    }

    public interface MessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface Parser extends com.google.protobuf.Parser<Object> {
    }

    public interface ExtensionRegistry extends com.google.protobuf.ExtensionRegistryLite {
    }

    /** app.message.ByteString implements it. */
    public interface ByteString extends O0u3007ou3007.u3007oO_2 {
    }

    /** com.google.protobuf.CodedInputStream implements it. */
    public interface CodedInput extends app.message.CodedInput {
    }
}
