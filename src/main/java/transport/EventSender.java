package transport;

import J2.j_2;

import L2.i_2;
import L2.p_2;

/**
 * TransportRunner reports the outcome through the callback, from its executor.
 */
public interface EventSender {

  void schedule(
      p_2 eventContext,
      i_2 event,
      j_2 transportScheduleCallback);
}
