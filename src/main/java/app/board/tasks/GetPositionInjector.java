/*
 * Sets a GetPosition's database helper, which the lookup task reads.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class GetPositionInjector {
  public static void injectDatabase(GetPosition instance, DatabaseHelper database) {
    instance.database = database;
  }
}
