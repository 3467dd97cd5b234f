package app.board.tasks;

import o5.a_2;

import threading.AppTaskExecutor;

public abstract class GetPositionFactory implements a_2<GetPosition> {
  public static GetPosition newInstance(AppTaskExecutor executor) {
    // Leaves database unset; GetPositionInjector must fill it before use.
    return new GetPosition(executor);
  }
}
