package app.transport;

import app.provider.Provider;

import android.content.Context;

import app.encoding.Encoder;

import app.client.Client;
import app.client.ClientOptions;

import app.config.Config;

import app.factory.Factory;
import app.factory.Preconditions;

public final class ClientProviderFactory implements Factory<Client> {
  public final Provider<Context> contextProvider;
  /**
   * Field names differ from their types: optionsProvider supplies the Encoder, configProvider the
   * ClientOptions, and interceptorProvider the Config.
   */
  public final Provider<Encoder> optionsProvider;
  public final Provider<ClientOptions> configProvider;
  public final Provider<Config> interceptorProvider;

  public ClientProviderFactory(Provider<Context> contextProvider, Provider<Encoder> optionsProvider, Provider<ClientOptions> configProvider, Provider<Config> interceptorProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Client get() {
    // Provider order must stay context, encoder, options, config to match createClient.
    return createClient(contextProvider.get(), optionsProvider.get(), configProvider.get(), interceptorProvider.get());
  }

  public static Client createClient(Context context, Encoder encoder, ClientOptions options, Config config) {
    // A null client from ClientFactory fails here instead of being injected.
    return (Client)Preconditions.checkNotNull(ClientFactory.create(context, encoder, options, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientProviderFactory create(Provider<Context> contextProvider, Provider<Encoder> optionsProvider, Provider<ClientOptions> configProvider, Provider<Config> interceptorProvider) {
    return new ClientProviderFactory(contextProvider, optionsProvider, configProvider, interceptorProvider);
  }
}
