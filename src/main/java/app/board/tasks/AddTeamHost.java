/*
 * Holds the executor given at construction and a database helper field that AddTeamHostInjector
 * fills in.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import threading.AppTaskExecutor;

public class AddTeamHost {
    private final AppTaskExecutor executor;
    DatabaseHelper database;


    public AddTeamHost(AppTaskExecutor executor) {
        this.executor = executor;
    }
}
