package O0u3007ou3007;

/** ExtensionRegistryLite under its obfuscated name. */
public interface u3007ou30070Ou30070O_2 extends com.google.protobuf.ExtensionRegistryLite {
}
