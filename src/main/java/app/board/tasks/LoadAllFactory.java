/*
 * Creates a LoadAll from an executor, leaving its database field unset.
 */
package app.board.tasks;

import javax.inject.Provider;

import threading.AppTaskExecutor;

public abstract class LoadAllFactory implements Provider<LoadAll> {
  public static LoadAll newInstance(AppTaskExecutor executor) {
    return new LoadAll(executor);
  }
}
