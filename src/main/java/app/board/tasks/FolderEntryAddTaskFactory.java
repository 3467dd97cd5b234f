package app.board.tasks;

import executor.TaskExecutor;
import inject.InstanceProvider;

public abstract class FolderEntryAddTaskFactory implements InstanceProvider {

    public static FolderEntryAddTask create(TaskExecutor executor) {
        // Returns a new task each call; the database is injected separately.
        return new FolderEntryAddTask(executor);
    }
}
