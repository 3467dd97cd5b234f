/*
 * Static helper that builds a PlayerUpdateTask for the given executor without its database.
 */
package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class PlayerUpdateTaskFactory implements Provider {
    public static PlayerUpdateTask create(TaskExecutor executor) {
        return new PlayerUpdateTask(executor);
    }
}
