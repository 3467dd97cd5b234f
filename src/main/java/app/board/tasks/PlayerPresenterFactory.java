package app.board.tasks;

import o5.a_2;

import app.board.BoardSettings;
import repositories.DataRepository;
import threading.TaskExecutor;

/**
 * Builds a new BoardLineupLoader on every get(), asking each of the three held sources for its
 * value at that moment, so nothing is cached here.
 */
public final class PlayerPresenterFactory implements a_2<BoardLineupLoader> {
  private final a_2<TaskExecutor> executorProvider;

  private final a_2<DataRepository> repositoryProvider;

  private final a_2<BoardSettings> mapperProvider;

  public PlayerPresenterFactory(a_2<TaskExecutor> executorProvider,
      a_2<DataRepository> repositoryProvider, a_2<BoardSettings> mapperProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BoardLineupLoader get() {
    return new BoardLineupLoader(executorProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static PlayerPresenterFactory create(a_2<TaskExecutor> executorProvider,
      a_2<DataRepository> repositoryProvider, a_2<BoardSettings> mapperProvider) {
    return new PlayerPresenterFactory(executorProvider, repositoryProvider, mapperProvider);
  }
}
