package app.transport;

import android.content.Context;

import app.encoding.Encoder;

import app.client.Client;
import app.client.ClientImpl;
import app.client.ClientOptions;

import app.config.Config;

public abstract class ClientFactory {

    public static Client create(Context context, Encoder encoder,
                        ClientOptions options, Config config){
        // Builds a new ClientImpl on every call from context, encoder and options.
        return new ClientImpl(context, encoder, options);
    }
}
