/*
 * Robolectric test that places MoreAppsFragment in a plain activity and waits for its list. It
 * checks that the rows match the apps from the loader. It also checks that tapping a row opens the
 * market link, or the web page when only that address can be resolved.
 */
package com.ralsarex.coachboardbasket.ui.more_apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.more_apps.model.MyApp;
import com.ralsarex.coachboardbasket.ui.more_apps.utils.MyAppsAssetLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsFragmentTest {

    @Test
    public void theListComesFromTheAssetAndATapOpensTheStoreElseTheWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<MyApp> apps = new MyAppsAssetLoader(app).loadApps();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MoreAppsFragment()).commitNow();
        ListView list = activity.findViewById(R.id.moreAppsList);
        // Polls up to 100 times, 20 ms apart, for about two seconds, until the adapter is set.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(apps.size(), list.getAdapter().getCount());
        // The adapter's items are the app names.
        assertEquals(apps.get(1).getName(), list.getAdapter().getItem(1));

        // With activity checks off, the first intent tried, the market link, is the one started.
        list.performItemClick(null, 1, 1);
        assertEquals("market://details?id=" + apps.get(1).getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());

        String web = "https://play.google.com/store/apps/details?id=" + apps.get(0).getPackageName();
        // With checks on, only the web address has a resolver, so the market intent fails and the
        // web intent is started.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        list.performItemClick(null, 0, 0);
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
