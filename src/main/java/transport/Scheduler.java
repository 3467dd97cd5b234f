package transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * DefaultScheduler reports the outcome through the callback, from its executor.
 */
public interface Scheduler {

  void schedule(
      TransportContext eventContext,
      EventInternal event,
      TransportScheduleCallback transportScheduleCallback);
}
