/*
 * Runs one updateTeam call on DatabaseHelper per request through the executor, reporting through
 * FolderAddTask's no-argument Callback.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Image;

import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;

/**
 * Saves a team's name, shape, color and image in the background; databaseHelper is set by
 * TeamUpdateTaskInjector.
 */
public class TeamUpdateTask {

    final TaskExecutor executor;

    DatabaseHelper databaseHelper;

    public TeamUpdateTask(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * All values, including a possibly null image, are passed to updateTeam as given, keyed by id;
     * success carries no result.
     */
    public void updateTeam(final FolderAddTask.Callback callback, final int id, final String name, final int shape, final int color, final Image image) {
        executor.execute(new BackgroundTaskExecutor.Task<Void>() {
            @Override
            public Void call() throws SQLException {
                // A SQLException here becomes onError with an ExceptionErrorResult.
                databaseHelper.updateTeam(id, name, shape, color, image);
                return null;
            }
        }, new BackgroundTaskExecutor.Callback<Void>() {
            @Override
            public void onError(Exception e) {
                callback.onError(new ExceptionErrorResult(e));
            }

            @Override
            public void onResult(Void result) {
                callback.onSuccess();
            }
        });
    }
}
