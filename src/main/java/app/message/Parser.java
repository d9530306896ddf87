package app.message;

/** Parser under this package's name. */
public interface Parser extends com.google.protobuf.Parser<Object> {
}
