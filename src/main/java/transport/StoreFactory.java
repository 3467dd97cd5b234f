package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFactory implements Factory {
  private final Provider contextProvider;
  private final Provider senderProvider;
  private final Provider clientProvider;
  private final Provider configProvider;

  public StoreFactory(
      Provider contextProvider,
      Provider senderProvider,
      Provider clientProvider,
      Provider configProvider) {
    this.contextProvider = contextProvider;
    this.senderProvider = senderProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WorkScheduler get() {
    // The arguments must stay in the order context, sender, client, config to match provideStore.
    return provideStore((Context) contextProvider.get(), (EventStore) senderProvider.get(), (SchedulerConfig) clientProvider.get(), (Clock) configProvider.get());
  }

  public static StoreFactory create(
      Provider contextProvider,
      Provider senderProvider,
      Provider clientProvider,
      Provider configProvider) {
    return new StoreFactory(contextProvider, senderProvider, clientProvider, configProvider);
  }

  /**
   * Despite their names, the last three parameters are instances, not providers; get() resolves
   * them first.
   */
  public static WorkScheduler provideStore(
      Context context, EventStore senderProvider, SchedulerConfig clientProvider, Clock configProvider) {
    return Preconditions.checkNotNullFromProvides(StoreModule.newStore(context, senderProvider, clientProvider, configProvider));
  }
}
