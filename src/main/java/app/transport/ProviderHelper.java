package app.transport;

import app.client.ClientOptions;

import app.config.Config;

public abstract class ProviderHelper {
    /**
     * Builds client options from the config; ProviderFactory rejects a null result from here.
     */
    public static ClientOptions provideClient(Config config){
        return ClientOptions.create(config);
    }
}
