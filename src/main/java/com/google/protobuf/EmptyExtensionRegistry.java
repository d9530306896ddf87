package com.google.protobuf;

/** The empty registry, under every registry name the messages cast it to. */
final class EmptyExtensionRegistry implements O0u3007ou3007.u3007ou30070Ou30070O_2,
        app.message.ExtensionRegistry, app.message.MessageProto.ExtensionRegistry,
        protobuf.ExtensionRegistryLite, lite.ExtensionCatalog {
    static final EmptyExtensionRegistry INSTANCE = new EmptyExtensionRegistry();

    private EmptyExtensionRegistry() {
    }
}
