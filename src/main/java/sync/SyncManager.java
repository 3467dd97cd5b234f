package sync;

import android.content.Context;

/**
 * Kept by App for the running activity.
 */
public class SyncManager {
    private final Context context;

    public SyncManager(Context context) {
        this.context = context;
    }
}
