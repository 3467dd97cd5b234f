package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class DeleteBoardInjector {
  /**
   * Must run before deleteBoard, whose task reads database.
   */
  public static void injectDatabase(DeleteBoard instance, DatabaseHelper database) {
    instance.database = database;
  }
}
