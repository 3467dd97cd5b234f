/*
 * Supplies BoardLineupLoader instances for injection, each built from a background executor, the
 * default lineup repository and the board settings. The three dependencies are held as providers
 * and resolved only when get runs, so building the factory asks nothing of them.
 */
package app.board.tasks;

import javax.inject.Provider;

import app.board.BoardSettings;
import executor.BackgroundTaskExecutor;
import repository.DefaultLineupRepository;

public final class BoardLineupLoaderFactory implements Provider<BoardLineupLoader> {
  private final Provider<BackgroundTaskExecutor> executorProvider;

  private final Provider<DefaultLineupRepository> repositoryProvider;

  private final Provider<BoardSettings> settingsProvider;

  public BoardLineupLoaderFactory(Provider<BackgroundTaskExecutor> executorProvider,
      Provider<DefaultLineupRepository> repositoryProvider, Provider<BoardSettings> settingsProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BoardLineupLoader get() {
    // Each call builds a new loader and asks all three providers again.
    return new BoardLineupLoader(executorProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Static twin of the constructor.
   */
  public static BoardLineupLoaderFactory create(Provider<BackgroundTaskExecutor> executorProvider,
      Provider<DefaultLineupRepository> repositoryProvider, Provider<BoardSettings> settingsProvider) {
    return new BoardLineupLoaderFactory(executorProvider, repositoryProvider, settingsProvider);
  }
}
