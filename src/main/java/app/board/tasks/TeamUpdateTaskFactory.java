/*
 * Builds a TeamUpdateTask on an executor, leaving its database for TeamUpdateTaskInjector.
 */
package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class TeamUpdateTaskFactory implements Provider {
    public static TeamUpdateTask create(TaskExecutor executor) {
        return new TeamUpdateTask(executor);
    }
}
