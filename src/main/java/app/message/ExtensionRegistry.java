package app.message;

/** ExtensionRegistryLite under this package's name. */
public interface ExtensionRegistry extends com.google.protobuf.ExtensionRegistryLite {
}
