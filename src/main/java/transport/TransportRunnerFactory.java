package transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a TransportRunner from five providers; each get() call creates a new runner and reads
 * every provider again.
 */
public final class TransportRunnerFactory implements Factory {
  private final Provider executorProvider;
  private final Provider backendsProvider;
  private final Provider eventStoreProvider;
  private final Provider senderProvider;
  private final Provider dispatcherProvider;

  public TransportRunnerFactory(
      Provider executorProvider,
      Provider backendsProvider,
      Provider eventStoreProvider,
      Provider senderProvider,
      Provider dispatcherProvider) {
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
        (BackendRegistry) backendsProvider.get(),
        (WorkScheduler) eventStoreProvider.get(),
        (EventStore) senderProvider.get(),
        (SynchronizationGuard) dispatcherProvider.get());
  }

  public static TransportRunnerFactory create(
      Provider executorProvider,
      Provider backendsProvider,
      Provider eventStoreProvider,
      Provider senderProvider,
      Provider dispatcherProvider) {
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
      BackendRegistry backends,
      WorkScheduler eventStore,
      EventStore sender,
      SynchronizationGuard dispatcher) {
    return new TransportRunner(
        executor,
        backends,
        eventStore,
        sender,
        dispatcher);
  }
}
