/*
 * Sets an AddPosition's database helper, which insertPosition needs before running.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class AddPositionInjector {
  public static void injectDatabase(AddPosition instance, DatabaseHelper database) {
    instance.database = database;
  }
}
