/*
 * Puts a board into a folder at a given order by creating a FolderEntry row in the background.
 * Only the folder's id is needed, so a bare Folder carrying that id is built in place of loading
 * it. Completion is reported through FolderAddTask's Callback. databaseHelper is injected by
 * FolderEntryAddTaskInjector.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.Folder;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;

import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;

public class FolderEntryAddTask {

    final TaskExecutor executor;

    DatabaseHelper databaseHelper;

    public FolderEntryAddTask(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * The new Folder has only its id set; it serves as the reference the entry points to, so no
     * folder row is read or written.
     */
    private Void addToFolder(final int folderId, final Board board, final int order) throws SQLException {
        Folder folder = new Folder();

        folder.setId(folderId);

        FolderEntry entry = new FolderEntry(board, folder, order);

        // Creates the entry row; a database failure surfaces as a SQLException and is passed to
        // onError.
        databaseHelper.getFolderEntryDao().create(entry);

        return null;
    }

    /**
     * The parameter order here (board, folderId, order) differs from addToFolder's (folderId,
     * board, order); the lambda maps them.
     */
    public void addBoardToFolder(final FolderAddTask.Callback callback, final Board board, final int folderId, final int order) {
        executor.execute(
            () -> addToFolder(folderId, board, order),
            new BackgroundTaskExecutor.Callback<Void>() {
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
}
