package transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * TransportRunner reports the outcome through the callback, from its executor.
 */
public interface EventSender {

  void schedule(
      TransportContext eventContext,
      EventInternal event,
      TransportScheduleCallback transportScheduleCallback);
}
