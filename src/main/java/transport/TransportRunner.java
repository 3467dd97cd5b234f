package transport;

import J2.j_2;

import L2.i_2;
import L2.p_2;
import L2.u_2;

import M2.m_2;

import S2.x_2;

import U2.a_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Executes the transport logic on an executor.
 *
 */
public class TransportRunner implements EventSender {
  /**
   * Log records appear under u_2's class name rather than this class's.
   */
  private static final Logger LOG = Logger.getLogger(u_2.class.getName());

  private final Executor executor;
  private final M2.e_2 backends;
  private final x_2 eventStore;
  private final T2.d_2 sender;
  private final U2.a_2 dispatcher;

  public TransportRunner(
      Executor executor,
      M2.e_2 backends,
      x_2 eventStore,
      T2.d_2 sender,
      a_2 dispatcher) {
    this.executor = executor;
    this.backends = backends;
    this.eventStore = eventStore;
    this.sender = sender;
    this.dispatcher = dispatcher;
  }

  /**
   * <p>Schedules events for asynchronously sending
   */
  @Override
  public void schedule(
      final p_2 eventContext,
      final i_2 event,
      final j_2 transportScheduleCallback) {
    // The work runs on the executor, so schedule can return before the callback is invoked.
    executor.execute(
        () -> {
          try {
            final m_2 backend = backends.a(eventContext.b());

            // A null backend ends the task: the callback receives an IllegalArgumentException and
            // dispatcher.e is not called.
            if (backend == null) {
              String message =
                  String.format("Transport backend '%s' is not registered", eventContext.b());
              LOG.warning(message);
              transportScheduleCallback.a(new IllegalArgumentException(message));
              return;
            }


            final i_2 intermediateEvent = backend.b(event);
            dispatcher.e(
                () -> {
                      // Store the event
                      sender.G(eventContext, intermediateEvent);
                      eventStore.b(eventContext, 1);
                      return null;
                    });
            transportScheduleCallback.a(null);
          }   catch (Exception e) {
                // Any exception, including one thrown by the callback above, is logged and passed
                // to the callback instead of escaping to the executor.
                LOG.warning("Error scheduling event " + e.getMessage());
                transportScheduleCallback.a(e);
          }

        });
  }
}
