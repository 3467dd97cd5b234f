/*
 * Reports whether the app has never been updated since it was installed, by comparing the
 * package's first install time with its last update time through App's application context.
 */
package app.board;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralsarex.coachboardbasket.app.App;

public abstract class AppInstallChecker {
    public static boolean isFreshInstall() {
        boolean sameInstall;
        try {
            Context context = App.getInstance().getApplicationContext();
            // Equal timestamps mean no update has landed over the first install; the package info
            // is fetched once per field.
            sameInstall = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime == context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            sameInstall = true; // Default to true, assuming it's a fresh install
        }
        return sameInstall;
    }
}
