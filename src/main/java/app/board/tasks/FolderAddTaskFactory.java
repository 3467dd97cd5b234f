package app.board.tasks;

import executor.TaskExecutor;
import inject.InstanceProvider;

public abstract class FolderAddTaskFactory implements InstanceProvider {

    public static FolderAddTask create(TaskExecutor executor) {
        // Returns a new task each call; the database is injected separately.
        return new FolderAddTask(executor);
    }
}
