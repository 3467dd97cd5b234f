/*
 * Robolectric tests on what a free user and a premium user meet at each paid feature. prefs wraps
 * the default shared preferences, which the tests seed before starting MainActivity. tap clicks a
 * view, runs settle() and returns the upgrade dialog fragment if one is present, so null means the
 * gate let the user through.
 */
package com.ralsarex.coachboardbasket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.board.AppPrefs;

import com.orhanobut.hawk.Hawk;
import com.ralsarex.coachboardbasket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PremiumTest {
    private final AppPrefs prefs = new AppPrefs(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    private MainActivity activity;

    private DialogFragment upgrade() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
    }

    private DialogFragment tap(View view) {
        view.performClick();
        BoardScreen.settle();
        return upgrade();
    }

    private void startAfterTheHintsInTheFifthSession() {
        // Marks three hints as seen and stores a session count of 4 before start. On the free path
        // the tests then expect the ad fragment and the prompt whose message starts with Enjoying.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("hint_save_play", 1)
                .putInt("hint_load_play", 1).putInt("hint_add_objects", 1).putInt("session_count", 4).commit();
        activity = BoardScreen.start();
        BoardScreen.settle();
        prefs.setSessionStart(0);
        tap(activity.ivRedoActionArrow);
    }

    private View lockedSwatch() {
        tap(activity.iv_settings);
        // The tests treat the board colour swatch tagged 5 as the locked one.
        return activity.findViewById(R.id.settingsPageContainer).findViewWithTag("5");
    }

    private static String latestMessage() {
        // Returns null when no alert has been shown, so a test can assert that none appeared.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aFreeUserGetsTheAdTheReviewAndThePurchaseAtEachGateAndStaysFree() {
        startAfterTheHintsInTheFifthSession();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ManagerAdFragment"));
        assertTrue(latestMessage().startsWith("Enjoying"));
        for (View gate : new View[] {activity.ivSubstitutesIcon, activity.iv_export_video,
                activity.findViewById(R.id.ivLineDashCrossEnding), activity.findViewById(R.id.lockedObject0)}) {
            // Each gate must open the upgrade dialog. A null result would throw here, and each
            // dialog is dismissed before the next gate.
            tap(gate).dismiss();
        }
        assertEquals(View.GONE, activity.llSubstitutesTeamA.getVisibility());
        View swatch = lockedSwatch();
        assertEquals(View.VISIBLE, swatch.findViewById(R.id.ivLockImageView).getVisibility());
        DialogFragment dialog = tap(swatch);
        // Tapping the locked swatch must not store colour 5. Reading back the default -1 shows
        // that no colour was written.
        assertEquals(-1, (int) Hawk.get("PARAMETER_BOARD_COLOR", -1));
        // Tapping upgrade must keep the dialog added and must not make the user premium.
        tap(dialog.requireView().findViewById(R.id.upgradeBtn));
        assertTrue(upgrade().isAdded());
        assertFalse(prefs.isUserPremium());
    }

    @Test
    public void theFourthSaveShowsTheFreeLimit() {
        activity = BoardScreen.start();
        for (int i = 0; i < 3; i++) {
            // Three stored saves already put the count at the free limit, so the first save in
            // this test shows the limit.
            prefs.incrementSavedBoardsCount();
        }
        activity.iv_save.performClick();
        BoardScreen.settle();
        assertEquals(activity.getString(R.string.free_limit_message), latestMessage());
        // An empty back stack shows that the save form was not opened.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void premiumSetByTheTestOpensEachGateAndDropsBadgesAdAndReview() {
        prefs.setUserPremium(true);
        startAfterTheHintsInTheFifthSession();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ManagerAdFragment"));
        assertNull(latestMessage());
        assertFalse(activity.ivSubstitutesIcon.isPremium());
        assertEquals(View.GONE, activity.lockedObjectsViews.get(0).getVisibility());
        assertNull(tap(activity.iv_export_video));
        assertNull(tap(activity.findViewById(R.id.ivLineDashCrossEnding)));
        assertNull(tap(activity.ivSubstitutesIcon));
        assertEquals(View.VISIBLE, activity.llSubstitutesTeamA.getVisibility());
        View swatch = lockedSwatch();
        assertEquals(View.INVISIBLE, swatch.findViewById(R.id.ivLockImageView).getVisibility());
        assertNull(tap(swatch));
        // Here the same swatch tap stores colour 5.
        assertEquals(5, (int) Hawk.get("PARAMETER_BOARD_COLOR", 0));
    }
}
