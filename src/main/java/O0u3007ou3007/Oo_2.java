package O0u3007ou3007;

/** Parser under its obfuscated name. */
public interface Oo_2 extends com.google.protobuf.Parser<Object> {
}
