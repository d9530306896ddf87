/*
 * Dagger factory that yields a WorkScheduler: get pulls a Context, EventStore, SchedulerConfig and
 * Clock from its four providers and passes them to ClientFactory.create, failing if that returns
 * null. The constructor and create only store the providers, so nothing is built until get is
 * called.
 */
package app.transport;

import javax.inject.Provider;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ClientProviderFactory implements Factory<WorkScheduler> {
  public final Provider<Context> contextProvider;
  /**
   * Field names differ from their types: optionsProvider supplies the EventStore, configProvider the
   * SchedulerConfig, and interceptorProvider the Clock.
   */
  public final Provider<EventStore> optionsProvider;
  public final Provider<SchedulerConfig> configProvider;
  public final Provider<Clock> interceptorProvider;

  public ClientProviderFactory(Provider<Context> contextProvider, Provider<EventStore> optionsProvider, Provider<SchedulerConfig> configProvider, Provider<Clock> interceptorProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public WorkScheduler get() {
    // Every provider is queried again on each get, and ClientFactory.create builds a new scheduler
    // each time.
    return createClient(contextProvider.get(), optionsProvider.get(), configProvider.get(), interceptorProvider.get());
  }

  public static WorkScheduler createClient(Context context, EventStore encoder, SchedulerConfig options, Clock config) {
    // Preconditions.checkNotNull throws NullPointerException with this message when
    // ClientFactory.create returns null.
    return (WorkScheduler)Preconditions.checkNotNull(ClientFactory.create(context, encoder, options, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by generated wiring; equivalent to the constructor.
   */
  public static ClientProviderFactory create(Provider<Context> contextProvider, Provider<EventStore> optionsProvider, Provider<SchedulerConfig> configProvider, Provider<Clock> interceptorProvider) {
    return new ClientProviderFactory(contextProvider, optionsProvider, configProvider, interceptorProvider);
  }
}
