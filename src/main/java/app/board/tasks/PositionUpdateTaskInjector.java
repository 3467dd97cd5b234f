package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class PositionUpdateTaskInjector {

    /**
     * Sets the package-private field after construction; updatePosition reads it.
     */
    public static void injectDatabase(PositionUpdateTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
