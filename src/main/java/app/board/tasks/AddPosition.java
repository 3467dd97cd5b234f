/*
 * Inserts a position with a name and an order as an executor task, then either logs a
 * "position_added" event and calls onSuccess, or passes the wrapped exception to onError. The
 * database field must be set by AddPositionInjector before addPosition runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import java.sql.SQLException;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class AddPosition {
    final AppTaskExecutor executor;
    DatabaseHelper database;


    public AddPosition(AppTaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * Yields null only to satisfy the task's Void return type.
     */
    private Void insertPosition(String name,int order) throws SQLException{
        database.addPosition(name,order);
        return null;
    }

    public void addPosition(AddPositionCallback callback, String name, int order){
        executor.execute(()-> {
            return insertPosition(name,order);
        }, new TaskExecutor.Callback<Void>() {
            @Override
            public void succeed(Void result) {
                // The event is logged only after the insert returned without throwing.
                App.getInstance().repository.logEvent("position_added", null);
                callback.onSuccess();
            }

            @Override
            public void fail(Exception exception) {
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }


    public interface AddPositionCallback{
        void onSuccess();
        void onError(ErrorResult errorResult);
    }
}
