/*
 * Creates a ReorderPlayers from an executor, leaving its database field unset.
 */
package app.board.tasks;

import javax.inject.Provider;

import threading.AppTaskExecutor;

public abstract class ReorderPlayersFactory implements Provider<ReorderPlayers> {
  public static ReorderPlayers newInstance(AppTaskExecutor executor) {
    return new ReorderPlayers(executor);
  }
}
