package O0u3007ou3007;

/** MessageLiteOrBuilder under its obfuscated name. */
public interface oo0u3007OOu3007O8_2 extends com.google.protobuf.MessageLiteOrBuilder {
}
