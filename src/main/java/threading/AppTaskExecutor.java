package threading;

/**
 * The app's TaskExecutor; executor.BackgroundTaskExecutor implements it.
 */
public interface AppTaskExecutor extends TaskExecutor {
}
