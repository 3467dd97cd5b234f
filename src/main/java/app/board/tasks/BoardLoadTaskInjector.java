/*
 * Sets the package-private databaseHelper on a BoardLoadTask, a step needed after creation and
 * before loadBoard runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class BoardLoadTaskInjector {

    public static void injectDatabase(BoardLoadTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
