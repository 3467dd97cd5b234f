package app.board.tasks;

import o5.a_2;

import threading.AppTaskExecutor;

public abstract class AddPositionFactory implements a_2<AddPosition> {
  /**
   * Leaves database unset; AddPositionInjector must fill it before addPosition.
   */
  public static AddPosition newInstance(AppTaskExecutor executor) {
    return new AddPosition(executor);
  }
}
