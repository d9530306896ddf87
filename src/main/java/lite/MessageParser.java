package lite;

/** Parser under the lite files' name. */
public interface MessageParser extends com.google.protobuf.Parser<Object> {
}
