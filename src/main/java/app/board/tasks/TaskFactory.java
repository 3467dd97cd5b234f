package app.board.tasks;

import executor.TaskExecutor;
import inject.InstanceProvider;

public abstract class TaskFactory implements InstanceProvider {

    /**
     * Returns a new ModelSaver each call; its database field is set separately.
     */
    public static ModelSaver create(TaskExecutor executor) {
        return new ModelSaver(executor);
    }
}
