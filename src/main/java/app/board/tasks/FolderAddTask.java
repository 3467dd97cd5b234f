/*
 * Adds a folder by name in the background through DatabaseHelper, records a "folder_added" event
 * when it succeeds, and then reports to the caller. databaseHelper is set by FolderAddTaskInjector
 * after construction. Its Callback has a no-argument onSuccess and is also reused by
 * FolderEntryAddTask and TeamUpdateTask.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;

public class FolderAddTask {

    DatabaseHelper databaseHelper;

    final TaskExecutor executor;

    public FolderAddTask(TaskExecutor executor) {
        this.executor = executor;
    }

    public interface Callback {
        void onError(ErrorResult errorResult);
        void onSuccess();
    }

    /**
     * Returns null because the executor's task must return a value, and Void allows only null.
     */
    private Void insertFolder(String folderName) throws SQLException {
        databaseHelper.addFolder(folderName);
        return null;
    }

    /**
     * The name is passed to addFolder unchanged; no check is made here.
     */
    public void addFolder(final FolderAddTask.Callback callback, final String folderName) {
        executor.execute(() -> insertFolder(folderName),
            new BackgroundTaskExecutor.Callback<Void>() {
                @Override
                public void onError(Exception e) {
                    callback.onError(new ExceptionErrorResult(e));
                }

                @Override
                public void onResult(Void result) {
                    // The event is logged only on success and before the caller is told, so a
                    // failed insert logs nothing.
                    App.getInstance().repository.logEvent("folder_added", null);
                    callback.onSuccess();
                }
            });
    }

}
