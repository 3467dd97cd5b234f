/*
 * Sets the package-private database field on a ModelSaver after it is created.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class ModelSaverInjector {

    public static void injectDatabase(ModelSaver instance, DatabaseHelper database) {
        instance.database = database;
    }
}
