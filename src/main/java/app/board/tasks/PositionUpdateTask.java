package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;

/**
 * Stores a playing position's name and order under its id in the background. databaseHelper
 * stays null until PositionUpdateTaskInjector sets it.
 */
public class PositionUpdateTask {

    DatabaseHelper databaseHelper;

    final TaskExecutor executor;

    public PositionUpdateTask(TaskExecutor executor) {
        this.executor = executor;
    }

    public void updatePosition(PositionUpdateTask.Callback callback, final String name, final int order, final int positionId) {
        executor.execute(new BackgroundTaskExecutor.Task<Void>() {
            @Override
            public Void call() throws SQLException {
                // The id is the key; name and order are written as given, without range
                // checks here.
                databaseHelper.updatePosition(name, order, positionId);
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
