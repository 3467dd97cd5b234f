package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class BoardObjectSaveTaskFactory implements Provider {
    /**
     * Returns a new task each call; the database is injected separately.
     */
    public static BoardObjectSaveTask create(TaskExecutor executor) {
        return new BoardObjectSaveTask(executor);
    }
}
