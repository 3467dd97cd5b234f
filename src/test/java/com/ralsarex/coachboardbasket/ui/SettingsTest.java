/*
 * Robolectric tests on the settings page. Each choice must be written to Hawk, change the board at
 * once and survive a restart. The FAQ, debug info and more apps pages must each open from the
 * page. open starts MainActivity and taps settings, and click follows each tap with settle().
 */
package com.ralsarex.coachboardbasket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.more_apps.utils.MyAppsAssetLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import utils.BoardResources;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SettingsTest {
    private MainActivity activity;

    private View open() {
        activity = BoardScreen.start();
        activity.iv_settings.performClick();
        BoardScreen.settle();
        return activity.findViewById(R.id.settingsPageContainer);
    }

    private void click(View view) {
        view.performClick();
        BoardScreen.settle();
    }

    @Test
    public void eachChoiceIsStoredAndReachesTheBoardAndBackReturnsToIt() {
        View page = open();
        TextView token = (TextView) activity.teamAplayers[0].getChildAt(0);
        // Records the token width before any change, as the base for the 1.4 scale checked below.
        int normal = token.getLayoutParams().width;
        click(page.findViewWithTag("2"));
        click(page.findViewById(R.id.ivFieldPreviewHalf));
        click(page.findViewById(R.id.rlPLayerMode3));
        ((SeekBar) page.findViewById(R.id.sbpPlayerSize)).setProgress(8);
        ((Switch) page.findViewById(R.id.ballSwitch)).setChecked(false);
        BoardScreen.settle();

        assertEquals(2, (int) Hawk.get("PARAMETER_BOARD_COLOR", 0));
        assertEquals(2, (int) Hawk.get("PARAMETER_BOARD_MODE", 0));
        assertEquals(3, (int) Hawk.get("PARAMETER_PLAYER_STYLE", 0));
        assertEquals(140, (int) Hawk.get("PARAMETER_PLAYER_SIZE", 0));
        assertTrue(Hawk.get("PARAMETER_BALL_HIDDEN", false));
        assertEquals(BoardResources.boardLines(2, 2), shadowOf(activity.ivBoardLines.getDrawable()).getCreatedFromResId());
        // With player style 3, the token's number and name labels are both expected to be empty.
        assertEquals("", token.getText().toString() + ((TextView) activity.teamAplayers[0].getChildAt(1)).getText());
        assertEquals(Math.round(normal * 1.4f), token.getLayoutParams().width);
        // Substitute tokens take the same scale as field tokens.
        assertEquals(Math.round(normal * 1.4f), activity.teamASubstitutes[0].getChildAt(0).getLayoutParams().width);
        assertEquals(View.GONE, activity.defaultBall.getVisibility());
        // The hints flag is 1 while settings are open, and leaving settings sets it back to 0.
        assertEquals(1, activity.intPrefs.getInt("dont_show_hints"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        BoardScreen.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("settings"));
        assertEquals(0, activity.intPrefs.getInt("dont_show_hints"));
        // A fresh start must apply the stored style and size again.
        activity = BoardScreen.start();
        token = (TextView) activity.teamAplayers[0].getChildAt(0);
        assertEquals("", token.getText().toString() + ((TextView) activity.teamAplayers[0].getChildAt(1)).getText());
        assertEquals(Math.round(normal * 1.4f), token.getLayoutParams().width);
    }

    @Test
    public void faqDebugInfoAndMoreAppsOpenFromSettings() throws Exception {
        open();
        click(activity.findViewById(R.id.btnSettingsFaq));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("faqFragment"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        BoardScreen.settle();
        click(activity.findViewById(R.id.btnSettingsDebugInfo));
        assertTrue(((TextView) activity.findViewById(R.id.textView)).getText().toString()
                .matches("(?s)Billing SDK success: 0.*Number of purchases: 0.*Premium version: false"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        BoardScreen.settle();
        click(activity.findViewById(R.id.btnSettingsMoreApps));
        ListView list = activity.findViewById(R.id.moreAppsList);
        // The adapter is not set at the time of the click, so the test waits for it.
        BoardScreen.await(() -> list.getAdapter() != null);
        // The list must hold as many rows as loadApps returns.
        assertEquals(new MyAppsAssetLoader(activity).loadApps().size(), list.getAdapter().getCount());
    }
}
