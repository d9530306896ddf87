package app.message;

/** MessageLiteOrBuilder under this package's name. */
public interface MessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
