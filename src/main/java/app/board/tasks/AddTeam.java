/*
 * Hands the team insert to the executor, then either logs a "team_added" event before calling
 * onSuccess, or wraps the exception in an ExceptionErrorResult for onError.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Image;

import java.sql.SQLException;

import errors.ExceptionErrorResult;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

/**
 * Inserts a team with its shape, color and a logo. database must be set through
 * AddTeamInjector before addTeam runs.
 */
public class AddTeam {
    final AppTaskExecutor executor;
    DatabaseHelper database;


    public AddTeam(AppTaskExecutor executor) {
        this.executor = executor;
    }


    /**
     * Returns null because the Void task must yield a value and null is the only one.
     */
    private Void insertTeam(String name,int shape,int color,Image logo) throws SQLException{
        database.addTeam(name,shape,color,logo);
        return null;
    }
    /**
     * Reports through FolderAddTask.Callback, of which only onSuccess and onError are called here.
     */
    public void addTeam(FolderAddTask.Callback callback, String name, int shape,
                        int color, Image logo){

        executor.execute(()->
                insertTeam(name,shape,color,logo),
                new TaskExecutor.Callback<Void>() {
            @Override
            public void succeed(Void result) {
                App.getInstance().repository.logEvent("team_added", null);
                callback.onSuccess();
            }

            @Override
            public void fail(Exception exception) {
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }



}
