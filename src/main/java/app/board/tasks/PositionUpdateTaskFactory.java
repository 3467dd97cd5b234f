/*
 * Builds a PositionUpdateTask on an executor, leaving its database for PositionUpdateTaskInjector.
 */
package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class PositionUpdateTaskFactory implements Provider {
    public static PositionUpdateTask create(TaskExecutor executor) {
        return new PositionUpdateTask(executor);
    }
}
