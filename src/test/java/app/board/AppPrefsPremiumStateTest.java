/*
 * Checks that refreshPremiumState posts an AppUpgradedEvent on the default EventBus only after the
 * user has been marked premium. The test registers itself as a subscriber and counts events in
 * upgrades. It unregisters in finally, so a failed assertion does not leave it on the shared bus.
 */
package app.board;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import events.AppUpgradedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrefsPremiumStateTest {

    private int upgrades;

    /**
     * EventBus's default posting mode delivers on the posting thread, so the count is already
     * updated when refreshPremiumState returns.
     */
    @Subscribe
    public void onAppUpgraded(AppUpgradedEvent event) {
        upgrades++;
    }

    @Test
    public void onlyAPremiumUserIsToldOfTheUpgrade() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        EventBus.getDefault().register(this);
        try {
            prefs.refreshPremiumState();
            // The preferences start non-premium, so the refresh must post nothing.
            assertEquals(0, upgrades);
            prefs.setUserPremium(true);
            prefs.refreshPremiumState();
            assertEquals(1, upgrades);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
