package app.transport;

import app.provider.Provider;

import app.backends.Transport;

import app.encoding.Encoder;

import java.util.concurrent.Executor;

import app.client.Client;

import async.callback.AsyncRunner;

import app.factory.Factory;

public final class DispatcherFactory implements Factory<EventDispatcher> {
  public final Provider<Executor> executorProvider;
  public final Provider<Transport> transportProvider;
  public final Provider<Client> clientProvider;
  public final Provider<Encoder> encoderProvider;
  public final Provider<AsyncRunner> schedulerProvider;

  public DispatcherFactory(Provider<Executor> executorProvider, Provider<Transport> transportProvider, Provider<Client> clientProvider, Provider<Encoder> encoderProvider, Provider<AsyncRunner> schedulerProvider) {
    this.executorProvider = executorProvider;
    this.transportProvider = transportProvider;
    this.clientProvider = clientProvider;
    this.encoderProvider = encoderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventDispatcher get() {
    // Each get() pulls all five dependencies and builds a new EventDispatcher. No instance is
    // cached here.
    return createDispatcher(executorProvider.get(), transportProvider.get(), clientProvider.get(), encoderProvider.get(), schedulerProvider.get());
  }

  /**
   * Argument order must match EventDispatcher's constructor: executor, transport, client, encoder,
   * scheduler. Swapping same-typed providers would compile silently only if types matched.
   */
  public static EventDispatcher createDispatcher(Executor executor, Transport transport, Client client, Encoder encoder, AsyncRunner scheduler) {
    return new EventDispatcher(executor, transport, client, encoder, scheduler);
  }

  public static DispatcherFactory create(Provider<Executor> executorProvider, Provider<Transport> transportProvider, Provider<Client> clientProvider, Provider<Encoder> encoderProvider, Provider<AsyncRunner> schedulerProvider) {
    return new DispatcherFactory(executorProvider, transportProvider, clientProvider, encoderProvider, schedulerProvider);
  }
}
