/*
 * Supplies the WorkScheduler. get() reads the context, event store, config and clock from their
 * providers and passes them to SchedulingModule.workScheduler, which picks the scheduler by API
 * level. The result is then checked for null. The providers are read again on every get(), and the
 * module constructs a new scheduler each time, so two calls return two distinct schedulers.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulingModule_WorkSchedulerFactory implements Factory {
  private final Provider contextProvider;
  private final Provider eventStoreProvider;
  private final Provider configProvider;
  private final Provider clockProvider;

  public SchedulingModule_WorkSchedulerFactory(
      Provider contextProvider,
      Provider eventStoreProvider,
      Provider configProvider,
      Provider clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each provider's value is cast to its parameter type, so a provider that yields the wrong type
   * fails here with a ClassCastException.
   */
  @Override
  public WorkScheduler get() {
    // The arguments must stay in the order context, eventStore, config, clock to match workScheduler.
    return workScheduler((Context) contextProvider.get(), (EventStore) eventStoreProvider.get(), (SchedulerConfig) configProvider.get(), (Clock) clockProvider.get());
  }

  public static SchedulingModule_WorkSchedulerFactory create(
      Provider contextProvider,
      Provider eventStoreProvider,
      Provider configProvider,
      Provider clockProvider) {
    return new SchedulingModule_WorkSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
  }

  /**
   * Takes the instances themselves, not providers; get() resolves them first.
   */
  public static WorkScheduler workScheduler(
      Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
    // checkNotNullFromProvides throws a NullPointerException if the module ever returns null, so
    // callers never receive a null scheduler.
    return Preconditions.checkNotNullFromProvides(SchedulingModule.workScheduler(context, eventStore, config, clock));
  }
}
