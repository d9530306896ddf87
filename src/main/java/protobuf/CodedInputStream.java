package protobuf;

/**
 * CodedInputStream under a second package name, with real and obfuscated members;
 * com.google.protobuf.CodedInputStream implements it.
 */
public interface CodedInputStream extends app.message.CodedInput, O0u3007ou3007.Oo0_2 {
}
