/*
 * Sets a GetPlayer's database helper, which the lookup task reads.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class GetPlayerInjector {
  public static void injectDatabase(GetPlayer instance, DatabaseHelper database) {
    instance.database = database;
  }
}
