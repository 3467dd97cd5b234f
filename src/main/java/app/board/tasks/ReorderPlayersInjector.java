/*
 * Sets a ReorderPlayers' database helper, which the batch update reads.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class ReorderPlayersInjector {
  public static void injectDatabase(ReorderPlayers instance, DatabaseHelper database) {
    instance.database = database;
  }
}
