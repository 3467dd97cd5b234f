/*
 * Static helper that builds a FolderAddTask around the executor; databaseHelper still needs
 * injecting.
 */
package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class FolderAddTaskFactory implements Provider {

    public static FolderAddTask create(TaskExecutor executor) {
        return new FolderAddTask(executor);
    }
}
