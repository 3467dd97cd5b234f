/*
 * Loads one board and its folder entries by id in the background and returns both to a
 * two-argument callback. The task reads the board through DatabaseHelper, then queries the folder
 * entry DAO for rows whose boardId matches that board. BoardData bundles the two results, because
 * the executor's task returns a single value. databaseHelper must be set through
 * BoardLoadTaskInjector before loadBoard runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.sql.SQLException;
import java.util.List;

public class BoardLoadTask {

    private final TaskExecutor executor;

    /**
     * Package-private so that BoardLoadTaskInjector can set it after construction; it is not
     * passed to the constructor.
     */
    DatabaseHelper databaseHelper;

    public BoardLoadTask(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * Carries the board and its entries together through the executor's single-value callback.
     */
    private class BoardData {
        Board board;
        List entries;

        public BoardData(Board board, List entries) {
            this.board = board;
            this.entries = entries;
        }

        public Board getBoard() {
            return board;
        }

        public List getEntries() {
            return entries;
        }
    }

    private BoardData loadBoardData(final int id) throws SQLException {
            Board board = databaseHelper
                    .getBoard(id);

            // Filters on the id of the loaded board object, not on the requested id, so the lookup
            // depends on getBoard having returned a board.
            List entries = databaseHelper.getFolderEntryDao().queryForEq("boardId", board.getId());

            return new BoardData(board, entries);
    }

    public void loadBoard(final Callback callback, final int id) {
        executor.execute(() -> loadBoardData(id),
                new BackgroundTaskExecutor.Callback<BoardData>() {
            @Override
            public void onError(Exception e) {
                callback.onError(new ExceptionErrorResult(e));
            }

            @Override
            public void onResult(BoardData data) {
                // Unpacks the bundle into the two-argument onSuccess.
                callback.onSuccess(data.getBoard(), data.getEntries());
            }
        });
    }

    public interface Callback {
        void onError(ErrorResult errorResult);
        void onSuccess(Board board, List entries);
    }
}
