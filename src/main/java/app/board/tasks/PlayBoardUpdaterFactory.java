package app.board.tasks;

import o5.a_2;

import repositories.BoardRepository;
import threading.AppTaskExecutor;

public abstract class PlayBoardUpdaterFactory implements a_2<PlayBoardUpdater> {
  /**
   * Leaves database unset; it must be assigned before updatePlayBoard runs.
   */
  public static PlayBoardUpdater newInstance(AppTaskExecutor executor, BoardRepository boardRepository) {
    return new PlayBoardUpdater(executor, boardRepository);
  }
}
