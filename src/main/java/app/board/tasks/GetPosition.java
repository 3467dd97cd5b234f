/*
 * Fetches one position by id through the database helper as an executor task and gives the result,
 * or the wrapped exception, to a GetPositionCallback. The database field must be set by
 * GetPositionInjector first.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Position;

import java.sql.SQLException;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class GetPosition {
    final AppTaskExecutor executor;
    DatabaseHelper database;


    public GetPosition(AppTaskExecutor executor) {
        this.executor = executor;
    }

    public void getPosition(GetPositionCallback callback, int id){
        executor.execute(new TaskExecutor.Task<Position>() {
            @Override
            public Position call() throws SQLException {
                 // The value comes straight from the helper and is passed to onSuccess unchanged,
                 // whatever it is.
                 return database.getPosition(id);

            }
        }, new TaskExecutor.Callback<Position>() {
            @Override
            public void succeed(Position result) {
                callback.onSuccess(result);
            }

            @Override
            public void fail(Exception exception) {
                // A failing lookup never reaches onSuccess; the caller gets only the wrapped
                // exception.
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }


    public interface GetPositionCallback{
        void onSuccess(Position result);
        void onError(ErrorResult errorResult);
    }
}
