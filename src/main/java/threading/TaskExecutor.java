package threading;

/**
 * Runs a task off the main thread and reports its result or exception on the main thread.
 */
public interface TaskExecutor {

    <T> void execute(Task<T> task, Callback<T> callback);

    interface Task<T> {
        T call() throws Exception;
    }

    interface Callback<T> {
        void succeed(T result);

        void fail(Exception exception);
    }
}
