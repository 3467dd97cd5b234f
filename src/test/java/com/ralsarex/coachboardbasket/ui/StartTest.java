/*
 * Robolectric test that stores court colour 5 and mode 2 in Hawk before start. It then checks that
 * the board draws those court lines, shows the ball and fills both teams with the default lineups.
 */
package com.ralsarex.coachboardbasket.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralsarex.coachboardbasket.ui.widget.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import utils.BoardResources;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {

    @Test
    public void boardOpensWithTheDefaultLineupsOnTheStoredCourt() {
        Hawk.put("PARAMETER_BOARD_COLOR", 5);
        Hawk.put("PARAMETER_BOARD_MODE", 2);
        MainActivity activity = BoardScreen.start();

        assertLineup(activity.teamAplayers, 1);
        assertLineup(activity.teamBplayers, 2);
        assertEquals(BoardResources.boardLines(2, 5),
                shadowOf(activity.ivBoardLines.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.defaultBall.getVisibility());
    }

    /** All 11 field slots hold the team's players in order; the first five (the default count) show. */
    private static void assertLineup(PlayerView[] views, int teamId) {
        // For example, for team 1, slot 0 holds player 1 and is visible, while slot 5 holds player
        // 6 and is invisible.
        for (int i = 0; i < views.length; i++) {
            assertEquals(teamId, views[i].getPlayer().getPlayerData().getTeam().getId());
            assertEquals(i + 1, views[i].getPlayer().getPlayerData().getNumber());
            // Hidden slots are INVISIBLE rather than GONE, so they keep their place in the layout.
            assertEquals(i < 5 ? View.VISIBLE : View.INVISIBLE, views[i].getVisibility());
        }
    }
}
