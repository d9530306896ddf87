package protobuf;

/** MessageLiteOrBuilder under a second package name. */
public interface MessageLiteOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
