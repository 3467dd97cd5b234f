/*
 * Static helper that builds a SessionManager from the App, passed as its Context, and a
 * DatabaseHelper.
 */
package session;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

public abstract class SessionManagerFactory {
    public static SessionManager create(App app, DatabaseHelper databaseHelper) {
        return new SessionManager(app, databaseHelper);
    }
}
