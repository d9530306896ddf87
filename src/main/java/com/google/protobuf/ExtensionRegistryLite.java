package com.google.protobuf;

/**
 * Passed through every parse for extensions; these messages declare none, so the registry is
 * always the empty one. Its other names are the alias interfaces the empty registry implements.
 */
public interface ExtensionRegistryLite {
    static ExtensionRegistryLite getEmptyRegistry() {
        return EmptyExtensionRegistry.INSTANCE;
    }
}
