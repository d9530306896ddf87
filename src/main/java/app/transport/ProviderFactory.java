/*
 * Dagger factory supplying SchedulerConfig from a Clock provider, delegating to ProviderHelper and
 * rejecting a null result.
 */
package app.transport;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<SchedulerConfig> {
  public final Provider<Clock> provider;

  public ProviderFactory(Provider<Clock> provider) {
    this.provider = provider;
  }

  @Override
  public SchedulerConfig get() {
    // A fresh Clock is taken from the provider on every get().
    return provideClient(provider.get());
  }

  public static SchedulerConfig provideClient(Clock config) {
    // Throws NullPointerException with this message if ProviderHelper returns null.
    return (SchedulerConfig)Preconditions.checkNotNull(ProviderHelper.provideClient(config), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory create(Provider<Clock> provider) {
    // Stores the provider only; nothing is built until get.
    return new ProviderFactory(provider);
  }
}
