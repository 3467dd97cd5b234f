package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class PlayBoardUpdaterInjector {
  /**
   * Must run before updatePlayBoard, whose task reads database.
   */
  public static void injectDatabase(PlayBoardUpdater instance, DatabaseHelper database) {
    instance.database = database;
  }
}
