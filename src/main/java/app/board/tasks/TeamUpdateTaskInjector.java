package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class TeamUpdateTaskInjector {

    /**
     * Sets the package-private field after construction; updateTeam reads it.
     */
    public static void injectDatabase(TeamUpdateTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}
