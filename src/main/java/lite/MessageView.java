package lite;

/** MessageLiteOrBuilder under the lite files' name. */
public interface MessageView extends com.google.protobuf.MessageLiteOrBuilder {
}
