/*
 * Builds the starting board state from stored defaults rather than from a saved board, running the
 * work through a background executor. It reads the saved color and mode from Hawk, then builds
 * both teams from DefaultLineupRepository. Each team's starters are marked visible or hidden by
 * BoardSettings' player count, and all its substitutes are flagged as substitutes. The finished
 * BoardState, or a wrapped error, goes to the caller's Callback.
 */
package app.board.tasks;

import app.board.BoardSettings;

import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.orhanobut.hawk.Hawk;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import teams.TeamBoard;
import repository.DefaultLineupRepository;
import utils.ListUtil;

import java.sql.SQLException;
import java.util.List;

public class BoardLineupLoader {

    private final BackgroundTaskExecutor executor;
    private final DefaultLineupRepository repository;
    private final BoardSettings settings;

    public BoardLineupLoader(
            BackgroundTaskExecutor executor,
            DefaultLineupRepository repository,
            BoardSettings settings) {

        this.executor = executor;
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * Receives the result: onSuccess with the assembled state, or onError with any failure wrapped
     * as an ErrorResult.
     */
    public interface Callback {
        void onError(ErrorResult errorResult);
        void onSuccess(BoardState boardState);
    }

    //Initialize Board in background
    public void loadBoardLineups(final Callback callback) {
        // Everything in call() runs as one task, so a SQLException from any repository read stops
        // the whole build, and the caller's onError is reached instead of onSuccess.
        executor.execute(new BackgroundTaskExecutor.Task<BoardState>() {
                    @Override
                    public BoardState call() throws SQLException {
                        // Saved board color and mode
                        int boardColor = Hawk.get("PARAMETER_BOARD_COLOR", 3);
                        // Hawk.get returns the given default when the key was never stored, so a
                        // fresh install gets color 3 and mode 1.
                        int boardMode = Hawk.get("PARAMETER_BOARD_MODE", 1);

                        // Arguments are evaluated in source order: team A starters, substitutes
                        // and team, then the same three reads for team B, all before BoardState is
                        // built.
                        return new BoardState.Builder()
                                .boardColor(boardColor)
                                .boardMode(boardMode)
                                .teamA(new TeamBoard.Builder()
                                        .players(loadTeamAPlayers())
                                        .substitutes(loadTeamASubstitutes())
                                        .team(repository.getDefaultTeamA())
                                        .build())
                                .teamB(new TeamBoard.Builder()
                                        .players(loadTeamBPlayers())
                                        .substitutes(loadTeamBSubstitutes())
                                        .team(repository.getDefaultTeamB())
                                        .build())
                                .build();
                    }
                },
                new BackgroundTaskExecutor.Callback<BoardState>() {
                    // Converts the executor's raw Exception into the ErrorResult form that
                    // Callback expects.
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
     * Hides the starters beyond the configured count by their position in the list. For example,
     * with 7 stored players and a count of 5, indices 0 to 4 stay visible and 5 and 6 become
     * invisible.
     */
    private List<PlayerOnBoard> loadTeamAPlayers() throws SQLException {
        List<PlayerOnBoard> players = ListUtil.toList(repository.getDefaultTeamAPlayers());
        int visibleCount = settings.getTeamAPlayersCount();
        // Every player is set explicitly, so a flag left over from earlier is overwritten either
        // way. A count of 0 hides everyone, and a count at or above the list size hides no one.
        for (int i = 0; i < players.size(); i++) {
            PlayerOnBoard player = players.get(i);
            player.setInvisible(i >= visibleCount);
        }

        return players;
    }

    /**
     * Marks every default substitute for team A as a substitute, whatever flag it carried before;
     * an empty list yields an empty list.
     */
    private List<PlayerOnBoard> loadTeamASubstitutes() throws SQLException {
        List<PlayerOnBoard> players = ListUtil.toList(repository.getDefaultTeamASubstitutes());

        for (PlayerOnBoard player : players) {
            player.setSubstitute(true);
        }

        return players;
    }

    /**
     * Same visibility rule as team A, but the count comes from getTeamBPlayersCount.
     */
    private List<PlayerOnBoard> loadTeamBPlayers() throws SQLException {
        List<PlayerOnBoard> players = ListUtil.toList(repository.getDefaultTeamBPlayers());
        int visibleCount = settings.getTeamBPlayersCount();
        for (int i = 0; i < players.size(); i++) {
            PlayerOnBoard player = players.get(i);
            player.setInvisible(i >= visibleCount);
        }

        return players;
    }

    /**
     * Same as the team A substitutes, using the team B list.
     */
    private List<PlayerOnBoard> loadTeamBSubstitutes() throws SQLException {
        List<PlayerOnBoard> players = ListUtil.toList(repository.getDefaultTeamBSubstitutes());

        for (PlayerOnBoard player : players) {
            player.setSubstitute(true);
        }

        return players;
    }
}
