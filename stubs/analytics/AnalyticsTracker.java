package analytics;

import android.content.Context;
import android.util.Log;

import app.board.AppPrefs;

/**
 * Stand-in for the outside analytics service: logs the start of tracking (with the premium
 * state) and its release to the Android log. Nothing is sent anywhere.
 */
public class AnalyticsTracker implements Analytics {
    private boolean active;

    public AnalyticsTracker(Context context, AppPrefs prefs) {
        active = true;
        Log.i("AnalyticsTracker", "started, premium=" + prefs.isUserPremium());
    }

    @Override
    public void release() {
        if (active) {
            active = false;
            Log.i("AnalyticsTracker", "released");
        }
    }
}
