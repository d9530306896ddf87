package lite;

/** ExtensionRegistryLite under the lite files' name. */
public interface ExtensionCatalog extends com.google.protobuf.ExtensionRegistryLite {
}
