/*
 * Builds an AddPlayer from an executor, leaving its database field unset.
 */
package app.board.tasks;

import javax.inject.Provider;

import threading.AppTaskExecutor;

public abstract class AddPlayerFactory implements Provider<AddPlayer> {
  public static AddPlayer newInstance(AppTaskExecutor executor) {
    return new AddPlayer(executor);
  }
}
