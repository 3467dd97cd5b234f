package app.board.tasks;

import javax.inject.Provider;

import repository.BoardRepository;
import threading.AppTaskExecutor;

public abstract class PlayBoardUpdaterFactory implements Provider<PlayBoardUpdater> {
  /**
   * Leaves database unset; PlayBoardUpdaterInjector must fill it before use.
   */
  public static PlayBoardUpdater newInstance(AppTaskExecutor executor, BoardRepository boardRepository) {
    return new PlayBoardUpdater(executor, boardRepository);
  }
}
