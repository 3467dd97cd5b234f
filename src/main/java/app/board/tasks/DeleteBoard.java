/*
 * Deletes a board as an executor task, either removing it everywhere or only unlinking it from one
 * folder, and reports a BoardDeletionResult. With folderId -1, or when the board has one folder
 * entry left, the helper deletes it with folder -1 and BoardStorage drops its stored data.
 * Otherwise only the link to folderId goes. The database field must be injected before deleteBoard
 * runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;

import java.sql.SQLException;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import repository.BoardRepository;
import results.BoardDeletionResult;
import storage.BoardStorage;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class DeleteBoard {
    DatabaseHelper database;
    final AppTaskExecutor executor;
    final BoardRepository boardRepository;


    public DeleteBoard(AppTaskExecutor executor, BoardRepository boardRepository) {
        this.executor = executor;
        this.boardRepository = boardRepository;
    }

    /**
     * The second BoardDeletionResult argument is true on both paths that also call
     * BoardStorage.remove, and false when only the folder link is removed.
     */
    private BoardDeletionResult removeBoard(int folderId, Board board) throws SQLException {
        // A folderId of -1 skips the folder-entry count and always takes the full delete.
        if(folderId==-1){
            database.deleteBoard(board,-1);
            BoardStorage.remove(App.getInstance().getApplicationContext(),board.getId());
            return new BoardDeletionResult(board,true);
        }
        else{
            // Only taken out of this folder while the board is still filed in another one
            if(database.getFolderEntryDao().queryForEq("boardId",board.getId()).size()>1){
                database.deleteBoard(board,folderId);
                return new BoardDeletionResult(board,false);
            }
            else{
                database.deleteBoard(board,-1);
                BoardStorage.remove(App.getInstance().getApplicationContext(),board.getId());
                return new BoardDeletionResult(board,true);
            }
        }
    }

    public void deleteBoard(DeleteBoardCallback callback,Board board, int folderId){
        executor.execute(()->removeBoard(folderId,board),new TaskExecutor.Callback<BoardDeletionResult>(){


            @Override
            public void succeed(BoardDeletionResult result) {
                // Logged for both kinds of deletion, before the caller gets the result.
                App.getInstance().repository.logEvent("play_deleted", null);
                callback.onSuccess(result);
            }

            @Override
            public void fail(Exception exception) {
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }

    public interface DeleteBoardCallback{
        void onSuccess(BoardDeletionResult result);
        void onError(ErrorResult errorResult);
    }
}
