package transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/** The scheduling config module: the library's default upload config on the given wall clock. */
abstract class ClientModule {

  static SchedulerConfig newClient(Clock clock) {
    return SchedulerConfig.getDefault(clock);
  }
}
