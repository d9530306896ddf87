package app.transport;

import app.provider.Provider;

import app.client.ClientOptions;

import app.config.Config;

import app.factory.Factory;
import app.factory.Preconditions;

public final class ProviderFactory implements Factory<ClientOptions> {
  public final Provider<Config> provider;

  public ProviderFactory(Provider<Config> provider) {
    this.provider = provider;
  }

  @Override
  public ClientOptions get() {
    // A fresh Config is taken from the provider on every get().
    return provideClient(provider.get());
  }

  public static ClientOptions provideClient(Config config) {
    // A null from ProviderHelper fails here instead of reaching dependents.
    return (ClientOptions)Preconditions.checkNotNull(ProviderHelper.provideClient(config), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory create(Provider<Config> provider) {
    return new ProviderFactory(provider);
  }
}
