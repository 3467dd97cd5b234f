/*
 * Sets an AddPlayer's database helper, which insertPlayer needs before running.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class AddPlayerInjector {
  public static void injectDatabase(AddPlayer instance, DatabaseHelper database) {
    instance.database = database;
  }
}
