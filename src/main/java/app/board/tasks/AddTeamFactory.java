/*
 * Creates an AddTeam from an executor, leaving its database field unset.
 */
package app.board.tasks;

import javax.inject.Provider;

import threading.AppTaskExecutor;

public abstract class AddTeamFactory implements Provider<AddTeam> {
  public static AddTeam newInstance(AppTaskExecutor executor) {
    return new AddTeam(executor);
  }
}
