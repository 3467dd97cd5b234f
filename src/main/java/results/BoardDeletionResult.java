package results;

import com.ralsarex.coachboardbasket.data.models.Board;

/**
 * Which board was removed, and whether wholly or only from one folder.
 */
public class BoardDeletionResult {
    private final Board board;
    private final boolean deletedCompletely;

    public BoardDeletionResult(Board board, boolean deletedCompletely) {
        this.board = board;
        this.deletedCompletely = deletedCompletely;
    }

    public Board getBoard() {
        return board;
    }

    public boolean isDeletedCompletely() {
        return deletedCompletely;
    }
}
