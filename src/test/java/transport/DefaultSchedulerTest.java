/*
 * Wires the transport library's DefaultScheduler from its factories and schedules one event per
 * test. A direct executor runs the scheduling on the test thread, so the callback result, the
 * stored events and the pending jobs can be asserted as soon as schedule returns. Only the backend
 * registry differs between the two tests.
 */
package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Schedules through the factories onto the library's SQLite event store and JobScheduler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultSchedulerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * One wall-clock source serves as both clocks the store takes and as the clock for the
   * scheduling config.
   */
  private final Clock clock = System::currentTimeMillis;
  /**
   * The store is built with the library's default config, database name and schema version, plus
   * the application's package name.
   */
  private final SQLiteEventStore store = SQLiteEventStore_Factory.newInstance(clock, clock,
      EventStoreModule_StoreConfigFactory.storeConfig(),
      SchemaManager_Factory.newInstance(app, EventStoreModule_DbNameFactory.dbName(),
          EventStoreModule_SchemaVersionFactory.schemaVersion()),
      app::getPackageName);
  private final TransportContext context = TransportContext.builder().setBackendName("board").build();
  /**
   * Records what the scheduler reports to its callback: null on success, otherwise the exception.
   */
  private final List<Exception> results = new ArrayList<>();

  private void schedule(BackendRegistry backends) {
    EventInternal event = EventInternal.builder().setTransportName("t").setEventMillis(1)
        .setUptimeMillis(2).setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[] {1}))
        .build();
    // Runnable::run executes the work at once on the calling thread. The same store fills both of
    // the last two providers the factory takes.
    DefaultScheduler_Factory.create(() -> (Executor) Runnable::run, () -> backends,
        SchedulingModule_WorkSchedulerFactory.create(() -> app, () -> store,
            SchedulingConfigModule_ConfigFactory.create(() -> clock), () -> clock),
        () -> store, () -> store).get().schedule(context, event, results::add);
  }

  private int pendingJobs() {
    return app.getSystemService(JobScheduler.class).getAllPendingJobs().size();
  }

  @Test
  public void scheduledEventIsDecoratedPersistedAndScheduled() {
    // Only the backend named board exists, and its decorate adds one metadata entry to the event.
    schedule(name -> "board".equals(name) ? new TransportBackend() {
      @Override public EventInternal decorate(EventInternal event) {
        return event.toBuilder().addMetadata("decorated", "yes").build();
      }

      @Override public BackendResponse send(BackendRequest request) {
        return BackendResponse.fatalError();
      }
    } : null);

    // A single null in results is the success report. The stored event carries the metadata, so
    // the decorated event, not the original, was persisted, and one upload job is pending.
    assertEquals(Collections.singletonList(null), results);
    assertEquals("yes", store.loadBatch(context).iterator().next().getEvent().get("decorated"));
    assertEquals(1, pendingJobs());
  }

  @Test
  public void unknownBackendIsRefusedThroughTheCallback() {
    // A registry that knows no backend makes schedule report an IllegalArgumentException through
    // the callback instead of throwing. Nothing is stored and no job is scheduled.
    schedule(name -> null);

    assertTrue(results.get(0) instanceof IllegalArgumentException);
    assertFalse(store.hasPendingEventsFor(context));
    assertEquals(0, pendingJobs());
  }
}
