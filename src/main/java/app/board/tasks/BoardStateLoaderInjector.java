/*
 * Sets the package-private databaseHelper on a BoardStateLoader; the loader's background task
 * reads it, so this must happen before loadBoard runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class BoardStateLoaderInjector {

    public static void injectDatabase(BoardStateLoader instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
