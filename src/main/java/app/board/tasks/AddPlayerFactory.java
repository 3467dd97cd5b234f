package app.board.tasks;

import o5.a_2;

import threading.AppTaskExecutor;

public abstract class AddPlayerFactory implements a_2<AddPlayer> {
  /**
   * Leaves database unset; AddPlayerInjector must fill it before use.
   */
  public static AddPlayer newInstance(AppTaskExecutor executor) {
    return new AddPlayer(executor);
  }
}
