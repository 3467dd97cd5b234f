/*
 * Runs board list queries from BoardRepository on a TaskExecutor and passes the resulting raw List
 * to a shared Callback. Three entry points select all boards, the boards in one folder, or the
 * boards matching a list of ids. Each wraps its repository call in a task and sends failures to
 * onError as an ExceptionErrorResult. No state is kept between calls apart from the injected
 * executor and repository.
 */
package app.board.tasks;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;
import repository.BoardRepository;

import java.sql.SQLException;
import java.util.List;

public class BoardListLoader {

    private final TaskExecutor executor;

    private final BoardRepository repository;

    public BoardListLoader(TaskExecutor executor, BoardRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public interface Callback {
        void onError(ErrorResult errorResult);
        /**
         * Receives whatever List the repository returns, unchanged; the element type is not
         * checked here.
         */
        void onSuccess(List all);
    }

    /**
     * Bound as a method reference in loadAll, so it runs inside the executor's task, not on the
     * caller's thread.
     */
    private List fetchAll() throws SQLException {
        return repository.findAll();
    }

    /**
     * A repository SQLException is reported through onError; the result list is handed to
     * onSuccess as is.
     */
    public void loadAll(final Callback callback) {
        executor.execute(this::fetchAll,
            new BackgroundTaskExecutor.Callback<List>() {
                @Override
                public void onError(Exception e) {
                    callback.onError(new ExceptionErrorResult(e));
                }

                @Override
                public void onResult(List all) {
                    callback.onSuccess(all);
                }
            });
    }

    /**
     * findInFolder returns a List, so its result goes through the same onSuccess as loadAll.
     */
    private List fetchInFolder(int folderId) throws SQLException {
        return repository.findInFolder(folderId);
    }

    /**
     * folderId is captured by the lambda and passed through unchecked.
     */
    public void loadInFolder(final Callback callback, final int folderId) {
        executor.execute(() -> fetchInFolder(folderId),
            new BackgroundTaskExecutor.Callback<List>() {
                @Override
                public void onError(Exception e) {
                    callback.onError(new ExceptionErrorResult(e));
                }

                @Override
                public void onResult(List all) {
                    callback.onSuccess(all);
                }
            });
    }

    /**
     * The id list is forwarded unchanged to findFor. If the caller changes it before the task
     * runs, the query sees the changed list.
     */
    private List fetchFor(List boardIds) throws SQLException {
        return repository.findFor(boardIds);
    }

    /**
     * boardIds is final, so the lambda can capture it; the same list object is read later on the
     * background task.
     */
    public void loadFor(final Callback callback, final List boardIds) {
        executor.execute(() -> fetchFor(boardIds),
            new BackgroundTaskExecutor.Callback<List>() {
                @Override
                public void onError(Exception e) {
                    callback.onError(new ExceptionErrorResult(e));
                }

                @Override
                public void onResult(List all) {
                    callback.onSuccess(all);
                }
            });
    }
}
