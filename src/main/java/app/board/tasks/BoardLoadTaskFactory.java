package app.board.tasks;

import executor.TaskExecutor;
import inject.InstanceProvider;

public abstract class BoardLoadTaskFactory implements InstanceProvider {

    /**
     * Returns a new task each call; the database is injected separately.
     */
    public static BoardLoadTask create(TaskExecutor executor) {
        return new BoardLoadTask(executor);
    }
}
