/*
 * Declares the callbacks that receive a loaded app list or an error message.
 */
package app.moreapps;

import com.ralsarex.coachboardbasket.ui.more_apps.model.MyApp;

import java.util.List;

public interface MoreAppsListener {
    void onError(String message);
    void onAppsLoaded(List<MyApp> apps);
}
