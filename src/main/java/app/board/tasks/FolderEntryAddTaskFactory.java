/*
 * Static helper that constructs a FolderEntryAddTask for the executor, leaving databaseHelper
 * unset.
 */
package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class FolderEntryAddTaskFactory implements Provider {

    public static FolderEntryAddTask create(TaskExecutor executor) {
        return new FolderEntryAddTask(executor);
    }
}
