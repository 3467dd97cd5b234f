package review;

import android.app.Activity;
import android.app.AlertDialog;

import app.board.AppPrefs;

/**
 * Stand-in for the store's in-app review (the review library is not served): prepare readies one
 * request for a free user, show asks once per prepared request with a plain dialog.
 */
public class ReviewPrompt {
    private final AppPrefs appPrefs;
    private boolean ready;

    public ReviewPrompt(Activity activity, AppPrefs appPrefs) {
        this.appPrefs = appPrefs;
    }

    public void prepare(Activity activity) {
        ready = !appPrefs.isUserPremium();
    }

    public void show(Activity activity) {
        if (!ready || activity.isFinishing()) {
            return;
        }
        ready = false;
        new AlertDialog.Builder(activity).setMessage("Enjoying the app? Please rate it in the store.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
