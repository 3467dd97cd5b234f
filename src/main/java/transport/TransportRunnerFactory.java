package transport;

import N2.b_2;

import S2.x_2;

import java.util.concurrent.Executor;

import o5.a_2;

/**
 * Builds a TransportRunner from five providers; each get() call creates a new runner and reads
 * every provider again.
 */
public final class TransportRunnerFactory implements b_2 {
  private final a_2 executorProvider;
  private final a_2 backendsProvider;
  private final a_2 eventStoreProvider;
  private final a_2 senderProvider;
  private final a_2 dispatcherProvider;

  public TransportRunnerFactory(
      a_2 executorProvider,
      a_2 backendsProvider,
      a_2 eventStoreProvider,
      a_2 senderProvider,
      a_2 dispatcherProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.senderProvider = senderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransportRunner get() {
    // Each provider result is cast here, so a provider of the wrong type fails at this call with
    // ClassCastException.
    return newTransportRunner(
        (Executor) executorProvider.get(),
        (M2.e_2) backendsProvider.get(),
        (x_2) eventStoreProvider.get(),
        (T2.d_2) senderProvider.get(),
        (U2.a_2) dispatcherProvider.get());
  }

  public static TransportRunnerFactory create(
      a_2 executorProvider,
      a_2 backendsProvider,
      a_2 eventStoreProvider,
      a_2 senderProvider,
      a_2 dispatcherProvider) {
    return new TransportRunnerFactory(
        executorProvider,
        backendsProvider,
        eventStoreProvider,
        senderProvider,
        dispatcherProvider);
  }

  /**
   * Builds a runner directly from instances already at hand, without going through providers.
   */
  public static TransportRunner newTransportRunner(
      Executor executor,
      M2.e_2 backends,
      x_2 eventStore,
      T2.d_2 sender,
      U2.a_2 dispatcher) {
    return new TransportRunner(
        executor,
        backends,
        eventStore,
        sender,
        dispatcher);
  }
}
