/*
 * Rebuilds a saved board's full BoardState in the background. It first reads the board by id and
 * stores it in the board field, which all helper methods read. It then builds each team's lineup
 * and pushes the board's color and mode into BoardSettings when both are allowed. Finally it
 * assembles the state from copies of the board's objects, lines and frame data. A team marked
 * deleted is replaced by a fallback lineup that keeps the saved positions. For a team that still
 * exists, deleted starters are swapped for usable substitutes. databaseHelper is set by
 * BoardStateLoaderInjector after construction.
 */
package app.board.tasks;

import app.board.BoardSettings;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardMode;
import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.ColorLockRules;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;
import teams.TeamBoard;
import repository.BoardRepository;
import repository.DefaultLineupRepository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class BoardStateLoader {

    private final TaskExecutor executor;
    private final BoardRepository boardRepository;
    private final DefaultLineupRepository defaultLineups;
    private final BoardSettings settings;

    /**
     * Package-private and injected after construction; it must be set before loadBoard runs.
     */
    DatabaseHelper databaseHelper;

    /**
     * Shared between the task body and the helper methods, which take no board argument; it holds
     * whatever board the latest load read.
     */
    private Board board;

    public BoardStateLoader(TaskExecutor executor, BoardRepository boardRepository, DefaultLineupRepository defaultLineups, BoardSettings settings) {
        this.executor = executor;
        this.boardRepository = boardRepository;
        this.defaultLineups = defaultLineups;
        this.settings = settings;
    }

    public interface Callback {
        void onError(ErrorResult errorResult);
        void onSuccess(BoardState boardState);
    }

    //Initialize Board in background
    public void loadBoard(final Callback callback, final int id) {
        // The steps inside call() must stay in order: the field is set first, then both lineups
        // are built, then settings are updated, and only then is the state built from the same
        // board.
        executor.execute(new BackgroundTaskExecutor.Task<BoardState>() {
                    @Override
                    public BoardState call() throws SQLException
                    {
                        //Initialize Board
                        Board loadedBoard = databaseHelper.getBoard(id);
                        // The lineup builders and copy helpers read this field, so moving this
                        // assignment after them would make them use the previous board or null.
                        board = loadedBoard;

                        // Initialize Players
                        TeamBoard teamAState = buildTeamALineup();
                        // Both lineups are built before the counts below, because the counts read
                        // the players arrays of these results.
                        TeamBoard teamBState = buildTeamBLineup();

                        // Update board color and mode
                        applyBoardColorAndModeOf(BoardStateLoader.this, loadedBoard);

                        // Color and mode come straight from the board, even when
                        // applyBoardColorAndMode rejected them and left settings unchanged.
                        return new BoardState.Builder()
                                .objects(copyObjects())
                                .lines(copyLines())
                                .teamAActiveCount(countActivePlayers(teamAState.players))
                                .teamBActiveCount(countActivePlayers(teamBState.players))
                                .boardMode(loadedBoard.getBoardMode())
                                .boardColor(loadedBoard.getBoardColor())
                                .teamA(teamAState)
                                .teamB(teamBState)
                                .frameObjects(copyFrameObjects())
                                .framePlayers(copyFramePlayers())
                                .frames(loadedBoard.getFrames())
                                .build();
                    }
                },
                new BackgroundTaskExecutor.Callback<BoardState>() {
                    @Override
                    public void onError(Exception e) {
                        callback.onError(new ExceptionErrorResult(e));
                    }

                    @Override
                    public void onResult(BoardState boardState) {
                        callback.onSuccess(boardState);
                    }
                });
    }

    /**
     * Returns a new list holding the same elements, so changes to the list in the state do not
     * alter the board's own list.
     */
    private List copyObjects() {
        return new ArrayList(board.getObjects());
    }

    private List copyFrameObjects() {
        return new ArrayList(board.getFrameObjects());
    }

    private List copyFramePlayers() {
        return new ArrayList(board.getFramePlayers());
    }

    private List copyLines() {
        return new ArrayList(board.getLines());
    }

    /**
     * Produces team A's lineup by one of two paths. If the team is deleted, a fallback team and
     * players are used, placed at the positions saved on this board. Otherwise the board's own
     * players are used after assignSubstitutes.
     */
    private TeamBoard buildTeamALineup() throws SQLException {
        TeamBoard.Builder builder = new TeamBoard.Builder();

        int teamId = board.getTeamA().getId();
        List<PlayerOnBoard> starters;
        List<PlayerOnBoard> substitutes;

        // The board's stored players are still read in the deleted case, but only so that their
        // coordinates can be copied onto the fallback players.
        if (board.getTeamA().isDeleted()) {
            List<PlayerOnBoard> boardStarters = boardRepository.getPlayersOnBoard(teamId, board.getId());
            List<PlayerOnBoard> boardSubstitutes = boardRepository.getSubstitutesOnBoard(teamId, board.getId());

            // The fallback side is chosen by comparing ids. For example, if the default team A id
            // is 12 and this board's team B has id 12, team A gets the team B fallback.
            if (settings.getDefaultTeamAId() == board.getTeamB().getId()) {
                // Team B's fallback lineup when the default team A id matches this board's team B
                starters = defaultLineups.getFallbackTeamBPlayers();
                substitutes = defaultLineups.getFallbackTeamBSubstitutes();
                builder.team(defaultLineups.getFallbackTeamB());
            } else {
                starters = defaultLineups.getFallbackTeamAPlayers();
                substitutes = defaultLineups.getFallbackTeamASubstitutes();
                builder.team(defaultLineups.getFallbackTeamA());
            }

            // Keep the positions stored on the board
            copyPositions(starters, boardStarters);
            copyPositions(substitutes, boardSubstitutes);
        } else {
            starters = boardRepository.getPlayersOnBoard(teamId, board.getId());
            substitutes = boardRepository.getSubstitutesOnBoard(teamId, board.getId());

            // Changes both lists in place, so the builder below receives the lists after
            // replacement.
            assignSubstitutes(starters, substitutes);
            builder.team(board.getTeamA());
        }

        return builder.players(starters).substitutes(substitutes).build();
    }

    /**
     * Mirror of buildTeamALineup for team B, with the id check comparing the default team B id
     * against this board's team A.
     */
    private TeamBoard buildTeamBLineup() throws SQLException {
        TeamBoard.Builder builder = new TeamBoard.Builder();

        int teamId = board.getTeamB().getId();
        List<PlayerOnBoard> starters;
        List<PlayerOnBoard> substitutes;

        if (board.getTeamB().isDeleted()) {
            List<PlayerOnBoard> boardStarters = boardRepository.getPlayersOnBoard(teamId, board.getId());
            List<PlayerOnBoard> boardSubstitutes = boardRepository.getSubstitutesOnBoard(teamId, board.getId());

            // Example: if the default team B id is 5 and this board's team A has id 5, team B gets
            // the team A fallback lineup.
            if (settings.getDefaultTeamBId() == board.getTeamA().getId()) {
                // Team A's fallback lineup when the default team B id matches this board's team A
                starters = defaultLineups.getFallbackTeamAPlayers();
                substitutes = defaultLineups.getFallbackTeamASubstitutes();
                builder.team(defaultLineups.getFallbackTeamA());
            } else {
                starters = defaultLineups.getFallbackTeamBPlayers();
                substitutes = defaultLineups.getFallbackTeamBSubstitutes();
                builder.team(defaultLineups.getFallbackTeamB());
            }

            // Keep the positions stored on the board
            copyPositions(starters, boardStarters);
            copyPositions(substitutes, boardSubstitutes);
        } else {
            starters = boardRepository.getPlayersOnBoard(teamId, board.getId());
            substitutes = boardRepository.getSubstitutesOnBoard(teamId, board.getId());

            // As for team A, the lists are changed in place before being passed to the builder.
            assignSubstitutes(starters, substitutes);
            builder.team(board.getTeamB());
        }

        return builder.players(starters).substitutes(substitutes).build();
    }

    /**
     * Counts slots that hold a player who is not invisible; empty slots are skipped. For example,
     * [p1, null, hidden p2, p3] gives 2.
     */
    private int countActivePlayers(PlayerOnBoard[] lineup) {
        int count = 0;
        for (PlayerOnBoard player : lineup) {
            if (player != null && !player.isInvisible()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Writes the color and mode to settings only when both pass their rule checks. If either
     * fails, neither is written, so a valid color is not applied alongside an invalid mode.
     */
    private void applyBoardColorAndMode(Board board) {
        int boardColor = board.getBoardColor();
        int boardMode = board.getBoardMode();

        if (ColorLockRules.isAllowed(boardColor) && com.ralsarex.coachboardbasket.data.models.BoardMode.isAllowed(boardMode)) {
            settings.setBoardMode(boardMode);
            settings.setBoardColor(boardColor);
        }
    }

    // Replaces deleted starters with the next usable substitute, or drops them when none is left
    private void assignSubstitutes(List<PlayerOnBoard> starters, List<PlayerOnBoard> substitutes) {
        // Example: starters [S1 deleted, S2, S3 deleted] and substitutes [U1 deleted, U2, U3]. For
        // S1, U1 is dropped and U2 takes S1's place, visibility and coordinates. S2 stays, and U3
        // replaces S3. The result is starters [U2, S2, U3] with no substitutes left.
        PlayerOnBoard starter;
        PlayerOnBoard substitute;
        ListIterator<PlayerOnBoard> startersIterator = starters.listIterator();
        ListIterator<PlayerOnBoard> substituteIterator;

        startersStarterIteration:
        while (startersIterator.hasNext()) {
            starter = startersIterator.next();
            if (starter.getPlayerData().isDeleted()) {
                // A fresh iterator restarts the scan each time; substitutes used or dropped
                // earlier are already gone from the list.
                substituteIterator = substitutes.listIterator();
                while (substituteIterator.hasNext()) {
                    substitute = substituteIterator.next();

                    if (substitute.getPlayerData().isDeleted()) {
                        // Deleted substitutes are removed from the list as they are met, even when
                        // no usable substitute follows.
                        substituteIterator.remove();
                    } else {
                        substitute.setInvisible(starter.isInvisible());
                        substitute.setSubstitute(false);
                        substitute.setPosition(starter.getX(), starter.getY());

                        // set() replaces the current starter in place, so the promoted substitute
                        // keeps the starter's index in the list.
                        startersIterator.set(substitute);
                        substituteIterator.remove();

                        // The labelled continue moves on to the next starter and skips the removal
                        // below, which applies only when no substitute was found.
                        continue startersStarterIteration;
                    }
                }

                // When every substitute is deleted or used up, the deleted starter is dropped, so
                // the list can end up shorter than before.
                startersIterator.remove();
            }
        }
    }

    /**
     * Copies coordinates by index up to the shorter of the two lists. With 5 players and 3 saved
     * positions, only the first 3 move. A null list on either side makes this a no-op.
     */
    private void copyPositions(List<PlayerOnBoard> players, List<PlayerOnBoard> positions) {
        if (players == null || positions == null) {
            return;
        }

        for (int i = 0; i < players.size(); i++) {
            PlayerOnBoard target = players.get(i);

            if (i >= positions.size()) {
                break;
            }

            PlayerOnBoard position = positions.get(i);
            target.setPosition(position.getX(), position.getY());
        }
    }

    /**
     * Static entry point used from the anonymous task through BoardStateLoader.this; it forwards
     * to the private instance method.
     */
    static void applyBoardColorAndModeOf(BoardStateLoader instance, Board board) {
        instance.applyBoardColorAndMode(board);
    }
}
