/*
 * Schedules each event by submitting one task to an executor. The task looks up the backend named
 * in the event's context and lets that backend decorate the event. Inside the synchronization
 * guard's critical section, it then persists the decorated event and asks the work scheduler to
 * schedule that context. Success is reported as onSchedule(null). An unregistered backend, or any
 * Exception thrown along the way, is reported by passing the exception to onSchedule, from within
 * the task.
 */
package transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Executes the transport logic on an executor.
 *
 */
public class DefaultScheduler implements Scheduler {
  /**
   * Log records appear under TransportRuntime's class name rather than this class's.
   */
  private static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());

  /**
   * Runs the whole scheduling task; schedule itself only submits the task and returns.
   */
  private final Executor executor;
  private final BackendRegistry backends;
  private final WorkScheduler workScheduler;
  private final EventStore eventStore;
  private final SynchronizationGuard guard;

  public DefaultScheduler(
      Executor executor,
      BackendRegistry backends,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    this.executor = executor;
    this.backends = backends;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  /**
   * <p>Schedules events for asynchronously sending
   */
  @Override
  public void schedule(
      final TransportContext eventContext,
      final EventInternal event,
      final TransportScheduleCallback transportScheduleCallback) {
    executor.execute(
        () -> {
          try {
            // Backends are found by the name carried in the event context.
            final TransportBackend backend = backends.get(eventContext.getBackendName());

            // A null backend ends the task: the callback receives an IllegalArgumentException and
            // guard.runCriticalSection is not called.
            if (backend == null) {
              String message =
                  String.format("Transport backend '%s' is not registered", eventContext.getBackendName());
              LOG.warning(message);
              transportScheduleCallback.onSchedule(new IllegalArgumentException(message));
              return;
            }


            // Decoration happens before the critical section, and the decorated event, not the
            // original, is what gets stored.
            final EventInternal intermediateEvent = backend.decorate(event);
            // Persisting comes before scheduling inside one critical section, so the stored event
            // already exists when work is scheduled for its context.
            guard.runCriticalSection(
                () -> {
                      // Store the event
                      eventStore.persist(eventContext, intermediateEvent);
                      workScheduler.schedule(eventContext, 1);
                      // The critical section takes a unit of work that returns a value, and
                      // nothing needs to come back here.
                      return null;
                    });
            // Reached only when decoration, persisting and scheduling all completed without
            // throwing.
            transportScheduleCallback.onSchedule(null);
          }   catch (Exception e) {
                // Errors, as opposed to Exceptions, are not caught here and propagate to the
                // executor.
                LOG.warning("Error scheduling event " + e.getMessage());
                transportScheduleCallback.onSchedule(e);
          }

        });
  }
}
