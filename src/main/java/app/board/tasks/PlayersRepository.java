/*
 * Builds a TeamBoard through the executor from DefaultLineupRepository's players, substitutes and
 * team for side A or B, then passes the result, or the exception wrapped as an
 * ExceptionErrorResult, to the callback.
 */
package app.board.tasks;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;
import repository.DefaultLineupRepository;
import teams.TeamBoard;

/**
 * Loads the line-up of the team chosen for side A or B, in its current player order.
 */
public class PlayersRepository {
    private final TaskExecutor executor;
    private final DefaultLineupRepository repository;

    public PlayersRepository(TaskExecutor executor, DefaultLineupRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public interface Callback {
        void onSuccess(TeamBoard teamBoard);

        void onError(ErrorResult errorResult);
    }

    public void loadTeam(boolean teamIsA, Callback callback) {
        // teamIsA selects the A or the B getter for each of the three parts, so all three come
        // from the same side; build runs only after all three have been read.
        executor.execute(() -> new TeamBoard.Builder()
                .players(teamIsA ? repository.getDefaultTeamAPlayers() : repository.getDefaultTeamBPlayers())
                .substitutes(teamIsA ? repository.getDefaultTeamASubstitutes() : repository.getDefaultTeamBSubstitutes())
                .team(teamIsA ? repository.getDefaultTeamA() : repository.getDefaultTeamB())
                .build(), new BackgroundTaskExecutor.Callback<TeamBoard>() {
            @Override
            public void onResult(TeamBoard teamBoard) {
                callback.onSuccess(teamBoard);
            }

            @Override
            public void onError(Exception e) {
                // Any exception raised while reading the line-up arrives here and reaches the
                // caller as an ErrorResult.
                callback.onError(new ExceptionErrorResult(e));
            }
        });
    }
}
