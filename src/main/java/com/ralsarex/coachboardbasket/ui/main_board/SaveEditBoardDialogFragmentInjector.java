/*
 * Writes the folder presenter and the folder-adding task into fields of an already built
 * SaveEditBoardDialogFragment, with one static setter for each field.
 */
package com.ralsarex.coachboardbasket.ui.main_board;

import app.board.tasks.FolderAddTask;
import app.contracts.FolderPresenter;

public abstract class SaveEditBoardDialogFragmentInjector {
  public static void injectPresenter(SaveEditBoardDialogFragment instance, FolderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFolderAddTask(SaveEditBoardDialogFragment instance, FolderAddTask folderAddTask) {
    instance.folderAddTask = folderAddTask;
  }
}
