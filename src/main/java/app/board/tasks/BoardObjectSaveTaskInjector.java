package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class BoardObjectSaveTaskInjector {

    /**
     * Sets the package-private field after construction; saveObject reads it.
     */
    public static void injectDatabase(BoardObjectSaveTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
