package app.board;

import app.board.tasks.BoardExporter;
import app.board.tasks.BoardLineupLoader;
import app.board.tasks.BoardSaver;
import app.board.tasks.BoardStateLoader;
import app.board.tasks.GetPlayer;
import app.board.tasks.PlayersRepository;

import o5.a_2;

/**
 * Each get() builds a new BoardManager from fresh get() calls on all seven providers. This class
 * keeps no instance.
 */
public final class BoardManagerFactory implements a_2 {
  private final a_2 boardLoaderProvider;

  private final a_2 videoLoaderProvider;

  private final a_2 playersRepoProvider;

  private final a_2 playerRepoProvider;

  private final a_2 boardSaverProvider;

  private final a_2 boardExporterProvider;

  private final a_2 settingsProvider;

  public BoardManagerFactory(a_2 boardLoaderProvider,
      a_2 videoLoaderProvider, a_2 playersRepoProvider,
      a_2 playerRepoProvider, a_2 boardSaverProvider,
      a_2 boardExporterProvider, a_2 settingsProvider) {
    this.boardLoaderProvider = boardLoaderProvider;
    this.videoLoaderProvider = videoLoaderProvider;
    this.playersRepoProvider = playersRepoProvider;
    this.playerRepoProvider = playerRepoProvider;
    this.boardSaverProvider = boardSaverProvider;
    this.boardExporterProvider = boardExporterProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Same as calling the constructor with the same argument order.
   */
  public static BoardManagerFactory create(a_2 boardLoaderProvider,
      a_2 videoLoaderProvider, a_2 playersRepoProvider,
      a_2 playerRepoProvider, a_2 boardSaverProvider,
      a_2 boardExporterProvider, a_2 settingsProvider) {
    return new BoardManagerFactory(boardLoaderProvider, videoLoaderProvider, playersRepoProvider, playerRepoProvider, boardSaverProvider, boardExporterProvider, settingsProvider);
  }

  @Override
  public BoardManager get() {
    // Arguments must follow the BoardManager constructor order. A provider yielding another type
    // throws ClassCastException here, at get() time.
    return new BoardManager((BoardLineupLoader) boardLoaderProvider.get(), (BoardStateLoader) videoLoaderProvider.get(), (PlayersRepository) playersRepoProvider.get(), (GetPlayer) playerRepoProvider.get(), (BoardSaver) boardSaverProvider.get(), (BoardExporter) boardExporterProvider.get(), (BoardSettings) settingsProvider.get());
  }
}
