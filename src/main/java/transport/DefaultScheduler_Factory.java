/*
 * Supplies DefaultScheduler instances for Dagger injection. create stores five providers in a
 * factory. get pulls one value from each provider, casts it to the matching constructor parameter
 * type, and builds the scheduler through newInstance. Because the providers are untyped, a
 * provider yielding the wrong type fails with ClassCastException only when get runs.
 */
package transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a DefaultScheduler from five providers; each get() call creates a new scheduler and reads
 * every provider again.
 */
public final class DefaultScheduler_Factory implements Factory {
  /**
   * Raw providers listed in the same order as the DefaultScheduler constructor parameters.
   */
  private final Provider executorProvider;
  private final Provider backendsProvider;
  private final Provider workSchedulerProvider;
  private final Provider eventStoreProvider;
  private final Provider guardProvider;

  public DefaultScheduler_Factory(
      Provider executorProvider,
      Provider backendsProvider,
      Provider workSchedulerProvider,
      Provider eventStoreProvider,
      Provider guardProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Providers are read in constructor order: executor, backends, work scheduler, event store,
    // guard.
    return newInstance(
        (Executor) executorProvider.get(),
        (BackendRegistry) backendsProvider.get(),
        (WorkScheduler) workSchedulerProvider.get(),
        (EventStore) eventStoreProvider.get(),
        (SynchronizationGuard) guardProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static DefaultScheduler_Factory create(
      Provider executorProvider,
      Provider backendsProvider,
      Provider workSchedulerProvider,
      Provider eventStoreProvider,
      Provider guardProvider) {
    return new DefaultScheduler_Factory(
        executorProvider,
        backendsProvider,
        workSchedulerProvider,
        eventStoreProvider,
        guardProvider);
  }

  /**
   * Builds a scheduler directly from instances already at hand, without going through providers.
   */
  public static DefaultScheduler newInstance(
      Executor executor,
      BackendRegistry backends,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    // Passes the five arguments through unchanged, in the same order.
    return new DefaultScheduler(
        executor,
        backends,
        workScheduler,
        eventStore,
        guard);
  }
}
