/*
 * Sets the package-private databaseHelper on a FolderEntryAddTask, needed before addBoardToFolder
 * runs.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class FolderEntryAddTaskInjector {

    public static void injectDatabase(FolderEntryAddTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }

}
