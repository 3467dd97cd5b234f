/*
 * Checks that BackgroundTaskExecutor runs tasks away from the main thread and reports each result
 * or exception to its callback on the main looper. It does this both through its
 * threading.AppTaskExecutor type and through its executor.TaskExecutor type. Recorder implements
 * both callback interfaces and logs every call with the thread it ran on. The latch, followed by
 * an idle of the main looper, makes the logged order fixed before the assertion.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import threading.AppTaskExecutor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundTaskExecutorTest {
    private final List<String> seen = new ArrayList<>();

    private class Recorder<T> implements threading.TaskExecutor.Callback<T>, BackgroundTaskExecutor.Callback<T> {
        public void succeed(T result) { seen.add("succeed " + result + " on " + where()); }
        public void fail(Exception e) { seen.add("fail " + e.getMessage() + " on " + where()); }
        public void onResult(T result) { seen.add("onResult " + result + " on " + where()); }
        public void onError(Exception e) { seen.add("onError " + e.getMessage() + " on " + where()); }
    }

    /**
     * Inside a task this shows where the task itself ran, so "succeed worker" means a worker
     * thread computed the result. Inside a callback it shows where the callback ran.
     */
    private static String where() {
        return Looper.getMainLooper().isCurrentThread() ? "main" : "worker";
    }

    @Test
    public void tasksRunOffTheMainThreadAndReportOnIt() throws Exception {
        BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
        AppTaskExecutor app = executor;
        TaskExecutor background = executor;
        CountDownLatch done = new CountDownLatch(1);

        app.execute(() -> where(), new Recorder<>());
        app.execute(() -> { throw new SQLException("no table"); }, new Recorder<>());
        background.execute(() -> where(), new Recorder<>());
        background.execute(() -> { throw new SQLException("locked"); }, new Recorder<>());
        background.execute(() -> { done.countDown(); return null; }, new Recorder<>());
        // One worker runs the tasks in order, so the first four have posted their results by now.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Results are posted to the main looper, which Robolectric keeps paused until it is idled
        // here. Without this, no callback would have run yet.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first four entries are compared, because the latch task's own null result is
        // recorded after them.
        assertEquals(Arrays.asList("succeed worker on main", "fail no table on main",
                "onResult worker on main", "onError locked on main"), seen.subList(0, 4));
    }
}
