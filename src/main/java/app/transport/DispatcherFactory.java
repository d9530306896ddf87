/*
 * Dagger factory producing EventDispatcher: get reads an Executor, BackendRegistry, WorkScheduler,
 * EventStore and AsyncRunner from its providers and passes them to the constructor in that order.
 * No null check is applied, since the constructor call cannot return null.
 */
package app.transport;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import async.callback.AsyncRunner;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class DispatcherFactory implements Factory<EventDispatcher> {
  public final Provider<Executor> executorProvider;
  public final Provider<BackendRegistry> transportProvider;
  public final Provider<WorkScheduler> clientProvider;
  public final Provider<EventStore> encoderProvider;
  public final Provider<AsyncRunner> schedulerProvider;

  public DispatcherFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> transportProvider, Provider<WorkScheduler> clientProvider, Provider<EventStore> encoderProvider, Provider<AsyncRunner> schedulerProvider) {
    this.executorProvider = executorProvider;
    this.transportProvider = transportProvider;
    this.clientProvider = clientProvider;
    this.encoderProvider = encoderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventDispatcher get() {
    // The providers are queried on every get, so each call yields a new EventDispatcher.
    return createDispatcher(executorProvider.get(), transportProvider.get(), clientProvider.get(), encoderProvider.get(), schedulerProvider.get());
  }

  /**
   * Lets callers build a dispatcher directly when the dependencies are already at hand.
   */
  public static EventDispatcher createDispatcher(Executor executor, BackendRegistry transport, WorkScheduler client, EventStore encoder, AsyncRunner scheduler) {
    return new EventDispatcher(executor, transport, client, encoder, scheduler);
  }

  /**
   * Only stores the providers; the dispatcher is built later by get.
   */
  public static DispatcherFactory create(Provider<Executor> executorProvider, Provider<BackendRegistry> transportProvider, Provider<WorkScheduler> clientProvider, Provider<EventStore> encoderProvider, Provider<AsyncRunner> schedulerProvider) {
    return new DispatcherFactory(executorProvider, transportProvider, clientProvider, encoderProvider, schedulerProvider);
  }
}
