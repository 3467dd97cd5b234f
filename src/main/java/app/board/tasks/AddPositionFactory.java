/*
 * Creates an AddPosition from an executor; its database field stays unset until injected.
 */
package app.board.tasks;

import javax.inject.Provider;

import threading.AppTaskExecutor;

public abstract class AddPositionFactory implements Provider<AddPosition> {
  public static AddPosition newInstance(AppTaskExecutor executor) {
    return new AddPosition(executor);
  }
}
