/*
 * Rewrites the order column of the given players so that it follows their order in the list, using
 * ORMLite update builders inside one callBatchTasks call run as an executor task. The database
 * field must be set by ReorderPlayersInjector before reorderPlayers runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class ReorderPlayers {
    private final AppTaskExecutor executor;
    DatabaseHelper database;


    public ReorderPlayers(AppTaskExecutor executor) {
        this.executor = executor;
    }

    public void reorderPlayers(ReorderPlayersCallback callback, List<Player> players, int order){
        executor.execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void call() throws Exception {
                Dao<Player,Integer> dao = database.getPlayerDao();
                // Stores each player's 1-based list position as its order, in one batch
                dao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {
                        // For example, players with ids 9, 4 and 12 in that list order get order
                        // 1, 2 and 3. An empty list updates no rows and still reaches onSuccess.
                        // Players not in the list keep their stored order.
                        for(int i=0;i<players.size();i++){
                            // A new builder for each player keeps each update's where clause
                            // limited to that one id.
                            UpdateBuilder<Player, Integer> updateBuilder = dao.updateBuilder();
                            // "order" must match the column name that Player's order field maps
                            // to, or the update fails.
                            updateBuilder.updateColumnValue("order",i+1);
                            updateBuilder.where().idEq(players.get(i).getId());
                            updateBuilder.update();
                        }
                        return null;
                    }
                });
                return null;
            }
        },new TaskExecutor.Callback<Void>(){

            @Override
            public void succeed(Void result) {
                callback.onSuccess();
            }

            @Override
            public void fail(Exception exception) {
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }

    public interface ReorderPlayersCallback{
        void onSuccess();
        void onError(ErrorResult errorResult);
    }
}
