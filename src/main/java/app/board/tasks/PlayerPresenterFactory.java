package app.board.tasks;

import javax.inject.Provider;

import app.board.BoardSettings;
import executor.BackgroundTaskExecutor;
import repository.DefaultLineupRepository;

/**
 * Builds a new BoardLineupLoader on every get(), asking each of the three held sources for its
 * value at that moment, so nothing is cached here.
 */
public final class PlayerPresenterFactory implements Provider<BoardLineupLoader> {
  private final Provider<BackgroundTaskExecutor> executorProvider;

  private final Provider<DefaultLineupRepository> repositoryProvider;

  private final Provider<BoardSettings> mapperProvider;

  public PlayerPresenterFactory(Provider<BackgroundTaskExecutor> executorProvider,
      Provider<DefaultLineupRepository> repositoryProvider, Provider<BoardSettings> mapperProvider) {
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
  public static PlayerPresenterFactory create(Provider<BackgroundTaskExecutor> executorProvider,
      Provider<DefaultLineupRepository> repositoryProvider, Provider<BoardSettings> mapperProvider) {
    return new PlayerPresenterFactory(executorProvider, repositoryProvider, mapperProvider);
  }
}
