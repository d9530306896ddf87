package protobuf;

/** ExtensionRegistryLite under a second package name. */
public interface ExtensionRegistryLite extends com.google.protobuf.ExtensionRegistryLite {
}
