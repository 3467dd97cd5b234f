/*
 * Runs the positions lookup for a team id as an executor task and passes the returned list, or a
 * wrapped exception, to a GetPositionsCallback.
 */
package app.board.tasks;

import java.sql.SQLException;
import java.util.List;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import repository.DefaultLineupRepository;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

/**
 * Loads one team's positions through DefaultLineupRepository rather than the database helper, so no
 * injection step applies here.
 */
public class GetPositions {
    private final AppTaskExecutor executor;
    private final DefaultLineupRepository repository;


    public GetPositions(AppTaskExecutor executor, DefaultLineupRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    /**
     * teamId goes to the repository unchanged; no check is made on its value here.
     */
    public void loadPositions(GetPositionsCallback callback,int teamId){
        // The task and callback use a raw List, so the element type is not checked on the way to
        // the caller.
        executor.execute(new TaskExecutor.Task<List>() {
            @Override
            public List call() throws SQLException {
                return repository.getPositions(teamId);
            }
        },new TaskExecutor.Callback<List>(){

            @Override
            public void succeed(List result) {
                // The list is handed over as the repository returned it, with no copy or
                // filtering.
                callback.onSuccess(result);
            }

            @Override
            public void fail(Exception exception) {
                // A SQLException from the repository ends up here, wrapped for the caller.
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }

    public interface GetPositionsCallback {
        void onSuccess(List result);
        void onError(ErrorResult errorResult);
    }
}
