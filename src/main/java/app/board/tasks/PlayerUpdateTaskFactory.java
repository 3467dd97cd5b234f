package app.board.tasks;

import executor.TaskExecutor;
import inject.InstanceProvider;

public abstract class PlayerUpdateTaskFactory implements InstanceProvider {
    /**
     * Returns a new task each call; the database is injected separately.
     */
    public static PlayerUpdateTask create(TaskExecutor executor) {
        return new PlayerUpdateTask(executor);
    }
}
