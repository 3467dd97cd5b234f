/*
 * Static helper that builds a ModelSaver around the executor; its database field is set
 * separately.
 */
package app.board.tasks;

import executor.TaskExecutor;
import javax.inject.Provider;

public abstract class ModelSaverFactory implements Provider {

    public static ModelSaver create(TaskExecutor executor) {
        return new ModelSaver(executor);
    }
}
