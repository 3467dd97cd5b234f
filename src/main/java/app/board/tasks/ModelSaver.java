package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import executor.TaskExecutor;

/**
 * Built by ModelSaverFactory; ModelSaverInjector sets database. It declares no operations.
 */
public class ModelSaver {
    final TaskExecutor executor;
    DatabaseHelper database;

    public ModelSaver(TaskExecutor executor) {
        this.executor = executor;
    }
}
