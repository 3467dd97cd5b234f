package app.board.tasks;

import executor.TaskExecutor;
import inject.InstanceProvider;

public abstract class BoardObjectSaveTaskFactory implements InstanceProvider {
    /**
     * Returns a new task each call; the database is injected separately.
     */
    public static BoardObjectSaveTask create(TaskExecutor executor) {
        return new BoardObjectSaveTask(executor);
    }
}
