package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class PlayerPlacementTaskFactory implements Provider {
    /**
     * Returns a new task each call; the database is injected separately.
     */
    public static PlayerPlacementTask create(TaskExecutor executor) {
        return new PlayerPlacementTask(executor);
    }
}
