/*
 * Loads one player by id through the player DAO as an executor task and passes the Player, or a
 * wrapped exception, to a GetPlayerCallback. GetPlayerProvider builds it and then injects the
 * database field, which the task reads.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Player;

import java.sql.SQLException;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import repository.DefaultLineupRepository;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class GetPlayer {
    private final AppTaskExecutor executor;
    private final DefaultLineupRepository repository;
    DatabaseHelper database;


    public GetPlayer(AppTaskExecutor executor, DefaultLineupRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }


    public void getPlayer(GetPlayerCallback callback, int id){
        executor.execute(new TaskExecutor.Task<Player>() {
            @Override
            public Player call() throws SQLException {
                // ORMLite's queryForId returns null when no row has this id, so onSuccess can
                // receive null rather than onError.
                return (Player) database.getPlayerDao().queryForId(id);
            }
        }, new TaskExecutor.Callback<Player>() {
            @Override
            public void succeed(Player result) {
                callback.onSuccess(result);
            }

            @Override
            public void fail(Exception exception) {
                // Any exception from the lookup, including SQLException, reaches the caller
                // wrapped in an ExceptionErrorResult.
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }

    public interface GetPlayerCallback{
        void onSuccess(Player result);
        void onError(ErrorResult errorResult);
    }
}
