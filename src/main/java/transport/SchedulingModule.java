/*
 * Chooses the WorkScheduler that plans uploads of stored events from the device's API level. Both
 * choices receive the same event store and config.
 */
package transport;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/** The scheduling module: uploads go through JobScheduler, or AlarmManager before API 21. */
abstract class SchedulingModule {

  static WorkScheduler workScheduler(
      Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
    // LOLLIPOP is API level 21. Only the AlarmManagerScheduler branch uses the clock, so on API 21
    // and above the clock passed in goes unused.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ? new JobInfoScheduler(context, eventStore, config)
        : new AlarmManagerScheduler(context, eventStore, clock, config);
  }
}
