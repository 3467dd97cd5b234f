/*
 * Loads the app list through the injected asset loader and hands the outcome to an optional
 * listener, then opens a chosen app's store page. A successful load caches the list, which openApp
 * later indexes by position, so loadApps must succeed first. The listener can be cleared at any
 * time; results that arrive with no listener still update the cache but notify nobody.
 */
package app.moreapps;

import app.board.tasks.LoadAppAssets;
import errors.ErrorResult;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.ui.more_apps.model.MyApp;

import java.util.List;

public class MoreAppsPresenter {

    private final LoadAppAssets repository;
    /**
     * Nullable, so each callback checks hasListener first and results arriving after clearListener
     * are dropped.
     */
    private MoreAppsListener listener;

    /**
     * Null until the first successful load, then replaced on each success.
     */
    private List<MyApp> apps;

    private boolean hasListener(){
        return listener != null;
    }

    public MoreAppsPresenter(LoadAppAssets repository) {
        this.repository = repository;
    }

    public void setListener(MoreAppsListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public void loadApps(){
        repository.load(new LoadAppAssets.LoadAppAssetsCallback() {
            @Override
            public void onError(ErrorResult error) {
                if (hasListener()) listener.onError(error.getMessage());
            }

            @Override
            public void onSuccess(List<MyApp> apps) {
                MoreAppsPresenter.this.apps = apps;
                if (hasListener()) listener.onAppsLoaded(MoreAppsPresenter.this.apps);
            }
        });
    }


    public void openApp(int position) {

        // Needs a completed load and a position inside the cached list.
        final String APPPACKAGENAME = apps.get(position).getPackageName();

        try {
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APPPACKAGENAME));
            // Required because the activity is started from the application context rather than
            // from an activity.
            appStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().getApplicationContext().startActivity(appStoreIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // No store app installed: open the store page in a browser instead
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APPPACKAGENAME));
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().getApplicationContext().startActivity(webIntent);
        }
    }

}
