/*
 * Collects the reports of asynchronous tasks in one first-in, first-out list so a test can read
 * them back in order. Each callback adds one item: the string "ok" for a bare success, "error" or
 * "error: " plus a message for a failure, and otherwise the payload object itself. A test calls
 * next() after starting a task. It runs the Robolectric main looper until a report is there, or
 * until ten seconds have passed, and then removes the oldest report and hands it back.
 */
package app.board;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.board.tasks.*;
import app.moreapps.MoreAppsListener;

import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.Position;

import errors.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import results.BoardDeletionResult;
import teams.TeamBoard;

/**
 * One callback for every task: keeps what each reports, and waits on the main looper for it.
 */
public class Probe implements AddPlayer.AddPlayerCallback, AddPosition.AddPositionCallback, FolderAddTask.Callback,
        GetPlayer.GetPlayerCallback, GetPosition.GetPositionCallback, GetPositions.GetPositionsCallback,
        LoadAll.LoadAllCallback, LoadAppAssets.LoadAppAssetsCallback, DeleteBoard.DeleteBoardCallback,
        ReorderPlayers.ReorderPlayersCallback, BoardListLoader.Callback, BoardLoadTask.Callback,
        PositionUpdateTask.Callback, PlayerUpdateTask.Callback, BoardLineupLoader.Callback, BoardStateLoader.Callback,
        PlayersRepository.Callback, MoreAppsListener, BoardManager.BoardLoadCallback, BoardManager.SaveCallback,
        BoardManager.UpdateCallback, BoardManager.TeamPlayersCallback {
    /**
     * Holds plain strings for status reports and the payload objects for data reports, so the
     * caller of next() chooses the type it expects.
     */
    private final List<Object> seen = new ArrayList<>();

    public void onSuccess() { seen.add("ok"); }
    public void onSuccess(int boardId) { seen.add("ok"); }
    /**
     * Records a bare "error" with no message, so tests that check startsWith("error") match both
     * this form and the message forms.
     */
    public void onError() { seen.add("error"); }
    public void onError(ErrorResult error) { seen.add("error: " + error.getMessage()); }
    public void onError(String message) { seen.add("error: " + message); }
    public void onSuccess(Player player) { seen.add(player); }
    public void onSuccess(Position position) { seen.add(position); }
    /**
     * Raw List overload: any callback whose success passes a List ends up here, whatever its
     * element type.
     */
    public void onSuccess(List list) { seen.add(list); }
    public void onAppsLoaded(List apps) { seen.add(apps); }
    public void onSuccess(BoardDeletionResult result) { seen.add(result); }
    /**
     * Keeps only the entries and drops the board, so a board load reads back as a List in tests.
     */
    public void onSuccess(Board board, List entries) { seen.add(entries); }
    public void onSuccess(BoardState state) { seen.add(state); }
    public void onSuccess(TeamBoard team) { seen.add(team); }
    public void onSuccess(PlayerOnBoard[] players) { seen.add(players); }

    /**
     * The next report, in the order the single worker produced them.
     */
    @SuppressWarnings("unchecked")
    public <T> T next() throws InterruptedException {
        // The deadline is 10000 ms from now, and it is checked only between looper passes.
        long end = System.currentTimeMillis() + 10000;
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            // Runs anything posted to the main looper, which is where task results reach these
            // callbacks. The short sleep gives the worker thread time to finish between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        assertFalse("no callback", seen.isEmpty());
        // Unchecked cast: if the caller asks for the wrong type, the ClassCastException is thrown
        // at the caller's assignment, not here.
        return (T) seen.remove(0);
    }
}
