/*
 * Runs tasks one after another on a single background thread and posts each result or exception to
 * the main thread through a Handler. The second execute wraps a threading.TaskExecutor task and
 * callback in this class's own pair and delegates to the first, so tasks from both interfaces
 * share the one worker queue.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threading.AppTaskExecutor;

/**
 * Runs the tasks of both executor interfaces in order on one background thread and hands each
 * result or exception to its callback on the main thread.
 */
public class BackgroundTaskExecutor implements TaskExecutor, AppTaskExecutor {
    /**
     * With a single thread, tasks never overlap and run in the order they were submitted; a slow
     * task delays every later one.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so both callbacks run on the UI thread whichever thread called
     * execute.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Task<T> {
        T call() throws Exception;
    }

    public interface Callback<T> {
        void onResult(T result);

        void onError(Exception e);
    }

    @Override
    public <T> void execute(Task<T> task, Callback<T> callback) {
        worker.execute(() -> {
            try {
                T result = task.call();
                mainHandler.post(() -> callback.onResult(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }

    @Override
    public <T> void execute(threading.TaskExecutor.Task<T> task, threading.TaskExecutor.Callback<T> callback) {
        // task::call fits the local Task because both declare T call() throws Exception; onResult
        // forwards to succeed and onError to fail.
        execute(task::call, new Callback<T>() {
            @Override
            public void onResult(T result) {
                callback.succeed(result);
            }

            @Override
            public void onError(Exception e) {
                callback.fail(e);
            }
        });
    }
}
