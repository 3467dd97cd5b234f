/*
 * Assigns the package-private source and database fields of a BoardSaver after construction.
 * LoaderProvider calls both before handing the instance out.
 */
package app.board.tasks;

import app.board.AppPrefs;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class LoaderInjector {

    public static void injectSource(BoardSaver loader, AppPrefs source) {
        loader.source = source;
    }

    public static void injectDatabase(BoardSaver loader, DatabaseHelper database) {
        loader.database = database;
    }
}
