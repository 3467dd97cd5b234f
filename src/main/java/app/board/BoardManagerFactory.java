/*
 * Supplies BoardManager instances for injection: each get() pulls one value from each of the seven
 * providers and passes them, cast to their concrete task and settings types, to the BoardManager
 * constructor. A new BoardManager is built on every get(), so any sharing of dependencies depends
 * on how the underlying providers are scoped. The providers are raw, so one that yields the wrong
 * type fails with ClassCastException only when get() runs. create and the constructor take the
 * providers in the order of BoardManager's parameters; swapping two arguments still compiles but
 * fails on the casts.
 */
package app.board;

import app.board.tasks.BoardUpdater;
import app.board.tasks.BoardLineupLoader;
import app.board.tasks.BoardSaver;
import app.board.tasks.BoardStateLoader;
import app.board.tasks.GetPlayer;
import app.board.tasks.PlayersRepository;

import javax.inject.Provider;

public final class BoardManagerFactory implements Provider {
  private final Provider lineupLoaderProvider;

  private final Provider boardStateLoaderProvider;

  private final Provider playersRepoProvider;

  private final Provider getPlayerTaskProvider;

  private final Provider boardSaverProvider;

  private final Provider boardUpdaterProvider;

  private final Provider settingsProvider;

  public BoardManagerFactory(Provider lineupLoaderProvider,
      Provider boardStateLoaderProvider, Provider playersRepoProvider,
      Provider getPlayerTaskProvider, Provider boardSaverProvider,
      Provider boardUpdaterProvider, Provider settingsProvider) {
    this.lineupLoaderProvider = lineupLoaderProvider;
    this.boardStateLoaderProvider = boardStateLoaderProvider;
    this.playersRepoProvider = playersRepoProvider;
    this.getPlayerTaskProvider = getPlayerTaskProvider;
    this.boardSaverProvider = boardSaverProvider;
    this.boardUpdaterProvider = boardUpdaterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static BoardManagerFactory create(Provider lineupLoaderProvider,
      Provider boardStateLoaderProvider, Provider playersRepoProvider,
      Provider getPlayerTaskProvider, Provider boardSaverProvider,
      Provider boardUpdaterProvider, Provider settingsProvider) {
    return new BoardManagerFactory(lineupLoaderProvider, boardStateLoaderProvider, playersRepoProvider, getPlayerTaskProvider, boardSaverProvider, boardUpdaterProvider, settingsProvider);
  }

  @Override
  public BoardManager get() {
    // Each call pulls a fresh value from every provider in constructor-parameter order.
    return new BoardManager((BoardLineupLoader) lineupLoaderProvider.get(), (BoardStateLoader) boardStateLoaderProvider.get(), (PlayersRepository) playersRepoProvider.get(), (GetPlayer) getPlayerTaskProvider.get(), (BoardSaver) boardSaverProvider.get(), (BoardUpdater) boardUpdaterProvider.get(), (BoardSettings) settingsProvider.get());
  }
}
