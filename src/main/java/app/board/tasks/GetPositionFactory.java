/*
 * Creates a GetPosition from an executor; its database field stays unset until injected.
 */
package app.board.tasks;

import javax.inject.Provider;

import threading.AppTaskExecutor;

public abstract class GetPositionFactory implements Provider<GetPosition> {
  public static GetPosition newInstance(AppTaskExecutor executor) {
    return new GetPosition(executor);
  }
}
