/*
 * Saves a changed Player through DatabaseHelper on a background executor and reports success or a
 * wrapped error. databaseHelper is package-private and set by PlayerUpdateTaskInjector, which must
 * happen before updatePlayer runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Player;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;

public class PlayerUpdateTask {

    final TaskExecutor executor;

    /**
     * Left null by the constructor; the task body reads it only when the executor runs the task.
     */
    DatabaseHelper databaseHelper;

    public PlayerUpdateTask(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * The player object is captured and written later on the executor, so changes made to it
     * before the task runs are included in the update.
     */
    public void updatePlayer(Callback callback, final Player player) {
        executor.execute(new BackgroundTaskExecutor.Task<Void>() {
            @Override
            public Void call() throws SQLException {
                databaseHelper.updatePlayer(player);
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

    public interface Callback {
        void onError(ErrorResult errorResult);
        void onSuccess();
    }
}
