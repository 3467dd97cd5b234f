/*
 * Supplies the upload SchedulerConfig. get() reads a Clock from the provider on each call and
 * passes it to SchedulingConfigModule.config. create() and the constructor only store that
 * provider.
 */
package transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulingConfigModule_ConfigFactory implements Factory {
  private final Provider clockProvider;

  public SchedulingConfigModule_ConfigFactory(Provider clockProvider) {
    this.clockProvider = clockProvider;
  }

  /**
   * Reads the clock provider on every call before building the config.
   */
  @Override
  public SchedulerConfig get() {
    return config((Clock) clockProvider.get());
  }

  public static SchedulerConfig config(Clock clock) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so a missing config fails here and not later inside a scheduler.
    return Preconditions.checkNotNullFromProvides(SchedulingConfigModule.config(clock));
  }

  public static SchedulingConfigModule_ConfigFactory create(Provider clockProvider) {
    return new SchedulingConfigModule_ConfigFactory(clockProvider);
  }
}
