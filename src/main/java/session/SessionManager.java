package session;

import android.content.Context;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

/**
 * The app's session: its context and the one DatabaseHelper.
 */
public class SessionManager {
    private final Context context;
    private final DatabaseHelper databaseHelper;

    public SessionManager(Context context, DatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
    }
}
