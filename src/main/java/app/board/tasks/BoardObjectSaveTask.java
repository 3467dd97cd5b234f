package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Image;

import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;

/**
 * Saves a team's name, background and image in the background; databaseHelper is set by
 * BoardObjectSaveTaskInjector.
 */
public class BoardObjectSaveTask {

    final TaskExecutor executor;

    DatabaseHelper databaseHelper;

    public BoardObjectSaveTask(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * Reuses FolderAddTask.Callback because only success or failure is reported. All five values
     * go unchanged to databaseHelper.updateTeam.
     */
    public void saveObject(final FolderAddTask.Callback callback, final int id, final String name, final int backgroundRes, final int backgroundColorIndex, final Image imageData) {
        executor.execute(new BackgroundTaskExecutor.Task<Void>() {
            @Override
            public Void call() throws SQLException {
                databaseHelper.updateTeam(id, name, backgroundRes, backgroundColorIndex, imageData);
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
