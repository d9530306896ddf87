package app.message;

/** MessageLite under this package's name. */
public interface MessageLite extends com.google.protobuf.MessageLite {
}
