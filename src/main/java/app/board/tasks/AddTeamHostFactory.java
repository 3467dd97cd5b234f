/*
 * Creates an AddTeamHost from an executor, leaving its database field unset.
 */
package app.board.tasks;

import javax.inject.Provider;

import threading.AppTaskExecutor;

public abstract class AddTeamHostFactory implements Provider<AddTeamHost> {
  public static AddTeamHost newInstance(AppTaskExecutor executor) {
    return new AddTeamHost(executor);
  }
}
