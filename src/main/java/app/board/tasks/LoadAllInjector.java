/*
 * Sets a LoadAll's database helper, which the query task reads.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class LoadAllInjector {
  public static void injectDatabase(LoadAll instance, DatabaseHelper database) {
    instance.database = database;
  }
}
