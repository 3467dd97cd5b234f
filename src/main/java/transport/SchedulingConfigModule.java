package transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/** The scheduling config module: the library's default upload config on the given wall clock. */
abstract class SchedulingConfigModule {

  static SchedulerConfig config(Clock clock) {
    return SchedulerConfig.getDefault(clock);
  }
}
