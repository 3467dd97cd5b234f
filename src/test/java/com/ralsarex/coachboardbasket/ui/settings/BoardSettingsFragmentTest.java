package com.ralsarex.coachboardbasket.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.board.AppPrefs;

import com.orhanobut.hawk.Hawk;
import com.ralsarex.coachboardbasket.R;

import events.BallVisibilityEvent;
import events.BoardColorEvent;
import events.BoardModeEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoardSettingsFragmentTest {
    private final List<Object> events = new ArrayList<>();
    private AppCompatActivity activity;
    private View page;

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void openSettings() {
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SettingsDialogFragment.newInstance(1, 3), "settings").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        page = activity.findViewById(R.id.settingsPageContainer);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aLockedColourOffersThePurchaseToAFreeUserAndStoresNothing() {
        View locked = page.findViewWithTag("5");
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ivLockImageView).getVisibility());

        locked.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-1, (int) Hawk.get("PARAMETER_BOARD_COLOR", -1));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void aPremiumUserGetsTheLockedColour() {
        new AppPrefs(PreferenceManager.getDefaultSharedPreferences(activity)).setUserPremium(true);
        page.findViewWithTag("5").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, (int) Hawk.get("PARAMETER_BOARD_COLOR", 0));
    }

    @Test
    public void theDebugPageShowsThePremiumFlagAndBackReturnsToTheSettings() {
        activity.findViewById(R.id.btnSettingsDebugInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.textView)).getText().toString().endsWith("Premium version: false"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.ivBoardColorWhiteOption));
    }

    @Test
    public void eachChoiceIsStoredAndPublished() {
        page.findViewWithTag("2").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ivFieldPreviewHalf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.rlPLayerMode3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) page.findViewById(R.id.sbpPlayerSize)).setProgress(8);
        ((Switch) page.findViewById(R.id.ballSwitch)).setChecked(false);

        assertEquals(2, (int) Hawk.get("PARAMETER_BOARD_COLOR", 0));
        assertEquals(2, (int) Hawk.get("PARAMETER_BOARD_MODE", 0));
        assertEquals(3, (int) Hawk.get("PARAMETER_PLAYER_STYLE", 0));
        assertEquals(140, (int) Hawk.get("PARAMETER_PLAYER_SIZE", 0));
        assertTrue(Hawk.get("PARAMETER_BALL_HIDDEN", false));
        assertEquals(2, ((BoardColorEvent) events.get(0)).getColor());
        assertEquals(2, ((BoardModeEvent) events.get(1)).getMode());
        assertEquals(3, ((PlayerStyleEvent) events.get(2)).getStyle());
        assertEquals(140, ((PlayerSizeEvent) events.get(3)).getSize());
        assertEquals(false, ((BallVisibilityEvent) events.get(4)).isVisible());
    }
}
