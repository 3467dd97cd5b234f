package app.board.tasks;

import executor.TaskExecutor;
import inject.InstanceProvider;

public abstract class PlayerPlacementTaskFactory implements InstanceProvider {
    /**
     * Returns a new task each call; the database is injected separately.
     */
    public static PlayerPlacementTask create(TaskExecutor executor) {
        return new PlayerPlacementTask(executor);
    }
}
