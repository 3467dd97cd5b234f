/*
 * Static setters that each write one dependency straight into the matching package-visible field
 * of a given PlaybookFragment. None of them checks its argument, so a null leaves that field null.
 * Each setter touches only its own field, so they can run in any order.
 */
package com.ralsarex.coachboardbasket.ui.saved_boards;

import app.board.AppPrefs;
import app.board.tasks.BoardListLoader;
import app.board.tasks.FolderAddTask;
import app.board.tasks.LoadAll;
import app.board.tasks.DeleteBoard;

public abstract class PlaybookFragmentInjector {
  public static void injectLoadAll(PlaybookFragment instance, LoadAll loadAll) {
    instance.loadAll = loadAll;
  }

  public static void injectBoardListLoader(PlaybookFragment instance, BoardListLoader boardListLoader) {
    instance.boardListLoader = boardListLoader;
  }

  public static void injectDeleteBoard(PlaybookFragment instance, DeleteBoard deleteBoard) {
    instance.deleteBoard = deleteBoard;
  }

  public static void injectFolderAddTask(PlaybookFragment instance, FolderAddTask folderAddTask) {
    instance.folderAddTask = folderAddTask;
  }

  public static void injectAppPrefs(PlaybookFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
