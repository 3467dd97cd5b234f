/*
 * Static helper that constructs a BoardLoadTask around the given executor; it does not set
 * databaseHelper.
 */
package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class BoardLoadTaskFactory implements Provider {

    public static BoardLoadTask create(TaskExecutor executor) {
        return new BoardLoadTask(executor);
    }
}
