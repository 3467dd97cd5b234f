/*
 * Sets an AddTeamHost's database helper field after construction.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class AddTeamHostInjector {
  public static void injectDatabase(AddTeamHost instance, DatabaseHelper database) {
    instance.database = database;
  }
}
