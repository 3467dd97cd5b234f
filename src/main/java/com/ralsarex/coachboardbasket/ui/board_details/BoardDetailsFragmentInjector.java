/*
 * Sets BoardDetailsFragment's package-private boardLoadTask field from outside the class. This
 * must happen before onCreateView, which uses the field without a null check.
 */
package com.ralsarex.coachboardbasket.ui.board_details;

import app.board.tasks.BoardLoadTask;

public abstract class BoardDetailsFragmentInjector {
  public static void injectBoardLoadTask(BoardDetailsFragment instance, BoardLoadTask boardLoadTask) {
    instance.boardLoadTask = boardLoadTask;
  }
}
