package O0u3007ou3007;

/** MessageLite under its obfuscated name. */
public interface OOu30078_2 extends com.google.protobuf.MessageLite {
}
