/*
 * Sets an AddTeam's database helper, which insertTeam needs before running.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class AddTeamInjector {
  public static void injectDatabase(AddTeam instance, DatabaseHelper database) {
    instance.database = database;
  }
}
