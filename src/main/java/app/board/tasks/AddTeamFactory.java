package app.board.tasks;

import o5.a_2;

import threading.AppTaskExecutor;

public abstract class AddTeamFactory implements a_2<AddTeam> {
  /**
   * Leaves database unset; AddTeamInjector must fill it before addTeam.
   */
  public static AddTeam newInstance(AppTaskExecutor executor) {
    return new AddTeam(executor);
  }
}
