package app.board.tasks;

import o5.a_2;

import threading.AppTaskExecutor;

public abstract class ReorderPlayersFactory implements a_2<ReorderPlayers> {
  /**
   * Leaves database unset; ReorderPlayersInjector must fill it before use.
   */
  public static ReorderPlayers newInstance(AppTaskExecutor executor) {
    return new ReorderPlayers(executor);
  }
}
