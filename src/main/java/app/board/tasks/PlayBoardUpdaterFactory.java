package app.board.tasks;

import javax.inject.Provider;

import repositories.BoardRepository;
import threading.AppTaskExecutor;

public abstract class PlayBoardUpdaterFactory implements Provider<PlayBoardUpdater> {
  /**
   * Leaves database unset; it must be assigned before updatePlayBoard runs.
   */
  public static PlayBoardUpdater newInstance(AppTaskExecutor executor, BoardRepository boardRepository) {
    return new PlayBoardUpdater(executor, boardRepository);
  }
}
