package com.google.protobuf;

/** The empty registry, under every registry name the messages cast it to. */
final class EmptyExtensionRegistry implements com.google.protobuf.ExtensionRegistryLite,
        app.message.ExtensionRegistry, app.message.MessageProto.ExtensionRegistry,
        protobuf.ExtensionRegistryLite, lite.ExtensionCatalog {
    static final EmptyExtensionRegistry INSTANCE = new EmptyExtensionRegistry();

    private EmptyExtensionRegistry() {
    }
}
