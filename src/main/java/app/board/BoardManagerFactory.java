package app.board;

import app.board.tasks.BoardUpdater;
import app.board.tasks.BoardLineupLoader;
import app.board.tasks.BoardSaver;
import app.board.tasks.BoardStateLoader;
import app.board.tasks.GetPlayer;
import app.board.tasks.PlayersRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new BoardManager from fresh get() calls on all seven providers. This class
 * keeps no instance.
 */
public final class BoardManagerFactory implements Provider {
  private final Provider boardLoaderProvider;

  private final Provider videoLoaderProvider;

  private final Provider playersRepoProvider;

  private final Provider playerRepoProvider;

  private final Provider boardSaverProvider;

  private final Provider boardUpdaterProvider;

  private final Provider settingsProvider;

  public BoardManagerFactory(Provider boardLoaderProvider,
      Provider videoLoaderProvider, Provider playersRepoProvider,
      Provider playerRepoProvider, Provider boardSaverProvider,
      Provider boardUpdaterProvider, Provider settingsProvider) {
    this.boardLoaderProvider = boardLoaderProvider;
    this.videoLoaderProvider = videoLoaderProvider;
    this.playersRepoProvider = playersRepoProvider;
    this.playerRepoProvider = playerRepoProvider;
    this.boardSaverProvider = boardSaverProvider;
    this.boardUpdaterProvider = boardUpdaterProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Same as calling the constructor with the same argument order.
   */
  public static BoardManagerFactory create(Provider boardLoaderProvider,
      Provider videoLoaderProvider, Provider playersRepoProvider,
      Provider playerRepoProvider, Provider boardSaverProvider,
      Provider boardUpdaterProvider, Provider settingsProvider) {
    return new BoardManagerFactory(boardLoaderProvider, videoLoaderProvider, playersRepoProvider, playerRepoProvider, boardSaverProvider, boardUpdaterProvider, settingsProvider);
  }

  @Override
  public BoardManager get() {
    // Arguments must follow the BoardManager constructor order. A provider yielding another type
    // throws ClassCastException here, at get() time.
    return new BoardManager((BoardLineupLoader) boardLoaderProvider.get(), (BoardStateLoader) videoLoaderProvider.get(), (PlayersRepository) playersRepoProvider.get(), (GetPlayer) playerRepoProvider.get(), (BoardSaver) boardSaverProvider.get(), (BoardUpdater) boardUpdaterProvider.get(), (BoardSettings) settingsProvider.get());
  }
}
