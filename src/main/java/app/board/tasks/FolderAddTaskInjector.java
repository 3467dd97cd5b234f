/*
 * Sets the package-private databaseHelper on a FolderAddTask before addFolder is used.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class FolderAddTaskInjector {

    public static void injectDatabase(FolderAddTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
