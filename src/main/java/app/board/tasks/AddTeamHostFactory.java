package app.board.tasks;

import o5.a_2;

import threading.AppTaskExecutor;

public abstract class AddTeamHostFactory implements a_2<AddTeamHost> {
  /**
   * Leaves database unset; AddTeamHostInjector assigns it after construction.
   */
  public static AddTeamHost newInstance(AppTaskExecutor executor) {
    return new AddTeamHost(executor);
  }
}
