/*
 * Contract for running a BackgroundTaskExecutor.Task and reporting to its Callback.
 */
package executor;

public interface TaskExecutor {

    <T> void execute(BackgroundTaskExecutor.Task<T> task, BackgroundTaskExecutor.Callback<T> callback);
}
