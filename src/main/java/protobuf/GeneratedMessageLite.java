package protobuf;

/** GeneratedMessageLite under a second package name; its nested types are inherited. */
public abstract class GeneratedMessageLite extends com.google.protobuf.GeneratedMessageLite {
}
