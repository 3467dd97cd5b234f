/*
 * Reads every row of the folder table through the folder DAO as an executor task and gives the
 * list, or a wrapped exception, to a LoadAllCallback. The database field must be set by
 * LoadAllInjector before loadAll runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class LoadAll {
    DatabaseHelper database;
    private final AppTaskExecutor executor;


    public LoadAll(AppTaskExecutor executor) {
        this.executor = executor;
    }

    public void loadAll(LoadAllCallback callback) {
        executor.execute(new TaskExecutor.Task<List>() {
            @Override
            public List call() throws SQLException {
                // ORMLite's queryForAll returns an empty list when the table has no rows, so that
                // case reaches onSuccess, not onError.
                return database.getFolderDao().queryForAll();
            }
        }, new TaskExecutor.Callback<List>() {
            @Override
            public void succeed(List result) {
                callback.onSuccess(result);
            }

            @Override
            public void fail(Exception exception) {
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }

    public interface LoadAllCallback {
        /**
         * Receives the raw list exactly as the DAO returned it.
         */
        void onSuccess(List list);

        void onError(ErrorResult errorResult);
    }
}
