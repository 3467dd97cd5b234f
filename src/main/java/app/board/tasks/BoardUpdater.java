/*
 * Runs the update on the executor: it loads the board by id, clears its contents and rewrites it
 * through BoardSaver.write, then brings its folder entries into line with the ids given. An empty
 * id list leaves every existing entry untouched. The callback receives only success or the wrapped
 * exception.
 */
package app.board.tasks;

import android.graphics.Bitmap;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;

import java.util.List;

/**
 * Writes the board over a saved play: fields, contents, frames and picture; with folders given,
 * the play is filed in exactly those.
 */
public class BoardUpdater {
    final TaskExecutor executor;
    final DatabaseHelper database;

    public BoardUpdater(TaskExecutor executor, DatabaseHelper database) {
        this.executor = executor;
        this.database = database;
    }

    public interface Callback {
        void onSuccess();

        void onError(ErrorResult errorResult);
    }

    public void updateBoard(Callback callback, int boardId, BoardState data, String name, String notes,
                            String points, String progressions, List folderIds, List frames, Bitmap bitmap) {
        executor.execute(() -> {
            Board board = database.getBoard(boardId);
            // write expects an existing board to be cleared first; without this step the new
            // players, objects and lines would be stored next to the old ones.
            database.deleteBoardContents(board);
            BoardSaver.write(database, board, data, name, notes, points, progressions, frames, bitmap);
            List<Integer> folders = BoardSaver.ids(folderIds);
            if (!folders.isEmpty()) {
                DeleteBuilder others = database.getFolderEntryDao().deleteBuilder();
                // Deletes this board's entries for folders not in the list: filed in 2 and 5 and
                // given [5, 8], the entry for 2 goes.
                others.where().eq("boardId", boardId).and().notIn("folderId", folders);
                others.delete();
            }
            for (int folderId : folders) {
                // Adds an entry only where none exists yet, so a folder that is already filed
                // keeps its entry and a repeated id is added only once.
                if (database.getFolderEntryDao().queryBuilder().where().eq("boardId", boardId).and().eq("folderId", folderId).countOf() == 0) {
                    database.getFolderEntryDao().create(new FolderEntry(board, BoardSaver.folder(folderId), database.countFolderEntries(folderId)));
                }
            }
            return null;
        }, new BackgroundTaskExecutor.Callback<Void>() {
            @Override
            public void onResult(Void result) {
                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(new ExceptionErrorResult(e));
            }
        });
    }
}
