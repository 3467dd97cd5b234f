/*
 * Persists app-wide flags and counters in the SharedPreferences passed in: board mode, saved-board
 * count, session count and start time, premium flag, edit-cancel flag and the first recorded app
 * version. Each setter opens its own editor and calls apply, so getters see the new value in
 * memory at once while the disk write happens in the background. The increment methods read the
 * current value and write value + 1 as separate steps. refreshPremiumState connects the stored
 * premium flag to EventBus subscribers.
 */
package app.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.ralsarex.coachboardbasket.app.App;

import events.AppUpgradedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A key-value persistence wrapper using SharedPreferences as storage.
 */
public class AppPrefs {

    private static final String KEY_NEW_MODE = "new_board_mode";
    private static final String KEY_BOARDS_COUNT = "saved_boards_count";
    private static final String KEY_APP_BASE_VERSION = "app_base_version";
    private final static String KEY_USER_PREMIUM = "user_premium";
    private final static String KEY_SESSION_COUNT = "session_count";
    private final static String KEY_SESSION_START = "session_start";
    private final static String KEY_EDIT_CANCELED = "edit_canceled";

    /**
     * Upper bound for isUnderBoardLimit; counts up to and including this value pass.
     */
    private final static int KEY_BOARD_LIMIT = 2;
    /**
     * Shared by every getter and setter here, including the generic int accessors that take
     * caller-supplied keys.
     */
    SharedPreferences prefs;

    public AppPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setNewBoardMode(boolean fullscreen) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_NEW_MODE, fullscreen);
        editor.apply();
    }

    /**
     * Missing keys read as 0; use getIntOrDefault when 0 is a meaningful stored value.
     */
    public int getIntValue(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public int getSessionCount() {
        return prefs.getInt(KEY_SESSION_COUNT, 0);
    }

    public long getSessionStart() {
        return prefs.getLong(KEY_SESSION_START, 0);
    }

    /**
     * Because apply updates the in-memory map at once, a second call right after this one reads
     * the incremented count.
     */
    public void incrementSessionCount() {
        final int sessionCount = getSessionCount();
        final SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(KEY_SESSION_COUNT, sessionCount + 1);
        prefsEditor.apply();
    }

    public boolean isUserPremium() {
        return prefs.getBoolean(KEY_USER_PREMIUM, false);
    }

    public boolean isNewBoardMode() {
        return prefs.getBoolean(KEY_NEW_MODE, false);
    }


    /**
     * Starts from 0 when no count is stored; isUnderBoardLimit compares this count.
     */
    public void incrementSavedBoardsCount() {
        SharedPreferences.Editor editor = prefs.edit();
        int prevValue = prefs.getInt(KEY_BOARDS_COUNT, 0);
        editor.putInt(KEY_BOARDS_COUNT, prevValue + 1);
        editor.apply();
    }

    /**
     * Saves the current app version name to SharedPreferences as the base version.
     * <p>
     * Only stores it when no base version has been saved yet.
     */
    public void saveAppBaseVersion() {
        final String prevAppBaseVersion = prefs.getString(KEY_APP_BASE_VERSION, "");
        // compareTo returns 0 only for an equal string, so any non-empty stored value makes the
        // method return here.
        if (prevAppBaseVersion.compareTo("") != 0) return;

        try {
            // The application instance serves as the Context for the package lookup.
            Context context = App.getInstance();
            String appVersionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_APP_BASE_VERSION, appVersionName);
            editor.apply();
        } catch (PackageManager.NameNotFoundException e) {
            // Base version stays unsaved
        }
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setSessionStart(long sessionStart) {
        final SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong(KEY_SESSION_START, sessionStart);
        prefsEditor.apply();
    }

    public void setUserPremium(boolean isUserPremium) {
        final SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(KEY_USER_PREMIUM, isUserPremium);
        prefsEditor.apply();
    }

    public void setEditCanceled(boolean editCanceled) {
        final SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(KEY_EDIT_CANCELED, editCanceled);
        prefsEditor.apply();
    }

    /**
     * The flag is billing's to write (setUserPremium); a premium user's screens are told so on
     * each start.
     */
    public void refreshPremiumState() {
        // When the flag is false nothing is posted; only subscribers registered at the moment of
        // posting receive the event.
        if (isUserPremium()) {
            EventBus.getDefault().post(new AppUpgradedEvent());
        }
    }

    /**
     * With the limit of 2, counts 0, 1 and 2 return true and 3 returns false, so the check passes
     * until the third increment.
     */
    public boolean isUnderBoardLimit() {
        int currentCount = prefs.getInt(KEY_BOARDS_COUNT, 0);
        return currentCount <= KEY_BOARD_LIMIT;
    }
}
