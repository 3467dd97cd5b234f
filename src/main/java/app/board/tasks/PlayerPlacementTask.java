package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;

/**
 * Stores one player's x and y by name in the background. databaseHelper stays null until
 * PlayerPlacementTaskInjector sets it.
 */
public class PlayerPlacementTask {

    DatabaseHelper databaseHelper;

    final TaskExecutor executor;

    public PlayerPlacementTask(TaskExecutor executor) {
        this.executor = executor;
    }

    public void placePlayer(PlayerPlacementTask.Callback callback, final String name, final int x, final int y) {
        executor.execute(new BackgroundTaskExecutor.Task<Void>() {
            @Override
            public Void call() throws SQLException {
                // The name is the only key passed; x and y are written as given, without range
                // checks here.
                databaseHelper.updatePosition(name, x, y);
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
