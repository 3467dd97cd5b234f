package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class PlayerPlacementTaskInjector {

    /**
     * Sets the package-private field after construction; placePlayer reads it.
     */
    public static void injectDatabase(PlayerPlacementTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
