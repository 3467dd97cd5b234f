/*
 * Assigns the BoardObjectPresenter to the fragment's package-private field, which onCreateView
 * uses without a null check.
 */
package com.ralsarex.coachboardbasket.ui.main_board;

import app.contracts.BoardObjectPresenter;

public abstract class SaveEditNoteDialogFragmentInjector {
  public static void injectPresenter(SaveEditNoteDialogFragment instance, BoardObjectPresenter presenter) {
    instance.presenter = presenter;
  }
}
