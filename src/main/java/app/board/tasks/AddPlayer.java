/*
 * Inserts a player through the database helper as an executor task, then either logs a
 * "player_added" event and calls onSuccess, or wraps the exception in an ExceptionErrorResult for
 * onError. The database field must be set by AddPlayerInjector before addPlayer is called.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Image;

import java.sql.SQLException;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class AddPlayer {
    final AppTaskExecutor executor;
    /**
     * Not set by the constructor; insertPlayer reads it only when the task runs.
     */
    DatabaseHelper database;


    public AddPlayer(AppTaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * Returns null because the executor task must yield a value, and null is the only Void value.
     */
    private Void insertPlayer(String name, int number, String note, int teamId, Image image, int positionId) throws SQLException {
        // The helper takes positionId before image and teamId last, unlike this method's own
        // parameter order, so keep the two orders matched when either changes.
        database.addPlayer(name, number, note, positionId, image, teamId);
        return null;
    }

    public void addPlayer(AddPlayerCallback callback, String name,
                          int number, String note, int teamId,
                          Image image, int positionId) {
        executor.execute(() -> 
                insertPlayer(name, number, note, teamId, image, positionId)
        , new TaskExecutor.Callback<Void>() {
            @Override
            public void succeed(Void result) {
                // Runs before onSuccess, so the event is recorded only for inserts that finished
                // without an exception.
                App.getInstance().repository.logEvent("player_added", null);
                callback.onSuccess();
            }

            @Override
            public void fail(Exception exception) {
                callback.onError(new ExceptionErrorResult(exception));

            }
        });
    }


    public interface AddPlayerCallback {
        void onSuccess();
        void onError(ErrorResult errorResult);
    }
}
