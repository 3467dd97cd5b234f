package app.board.tasks;

import javax.inject.Provider;

import repository.BoardRepository;
import threading.AppTaskExecutor;

public abstract class DeleteBoardFactory implements Provider<DeleteBoard> {
  /**
   * Leaves database unset; DeleteBoardInjector must fill it before use.
   */
  public static DeleteBoard newInstance(AppTaskExecutor executor, BoardRepository boardRepository) {
    return new DeleteBoard(executor, boardRepository);
  }
}
