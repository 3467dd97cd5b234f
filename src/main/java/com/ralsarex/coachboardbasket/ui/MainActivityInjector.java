/*
 * Stores each of MainActivity's dependencies (presenter, preference stores, board settings,
 * dialogs and the Android injector) by writing it straight into the matching field, one static
 * method per field, so an injector can fill the activity after it is constructed; nothing is
 * checked, so a null argument is stored as null.
 */
package com.ralsarex.coachboardbasket.ui;

import app.board.AppPrefs;
import app.board.BoardSettings;
import app.board.IntPrefs;
import app.contracts.BoardPresenter;
import dagger.android.DispatchingAndroidInjector;
import premium.PremiumDialogs;

/**
 * Has only static methods and is never instantiated; the direct field writes need those
 * MainActivity fields to be visible from this package.
 */
public abstract class MainActivityInjector {

  public static void injectPresenter(MainActivity instance, BoardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppPrefs(MainActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectIntPrefs(MainActivity instance, IntPrefs intPrefs) {
    instance.intPrefs = intPrefs;
  }

  public static void injectBoardSettings(MainActivity instance, BoardSettings boardSettings) {
    instance.boardSettings = boardSettings;
  }

  public static void injectDialogs(MainActivity instance, PremiumDialogs dialogs) {
    instance.dialogs = dialogs;
  }

  public static void injectAndroidInjector(MainActivity instance, DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
