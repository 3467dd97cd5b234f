/*
 * Sets the package-private databaseHelper on a PlayerUpdateTask, which its background update
 * needs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class PlayerUpdateTaskInjector {

    public static void injectDatabase(PlayerUpdateTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
