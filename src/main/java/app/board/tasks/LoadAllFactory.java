package app.board.tasks;

import o5.a_2;

import threading.AppTaskExecutor;

public abstract class LoadAllFactory implements a_2<LoadAll> {
  /**
   * Leaves database unset; LoadAllInjector must fill it before loadAll.
   */
  public static LoadAll newInstance(AppTaskExecutor executor) {
    return new LoadAll(executor);
  }
}
