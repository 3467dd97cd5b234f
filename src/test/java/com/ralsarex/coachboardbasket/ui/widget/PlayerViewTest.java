/*
 * Checks how PlayerView fills its two text children: the first shows the bound player's number and
 * the second the name, as the style selects. It also checks that the token's width scales with the
 * player size.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ralsarex.coachboardbasket.data.models.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {
    private final PlayerView view = new PlayerView(RuntimeEnvironment.getApplication(), null);
    /**
     * Both children are fetched once at construction, so the assertions hold only if bind and the
     * setters update these same views rather than replacing them.
     */
    private final TextView token = (TextView) view.getChildAt(0);
    private final TextView label = (TextView) view.getChildAt(1);

    private String shown() {
        return token.getText() + "|" + label.getText();
    }

    @Test
    public void styleChoosesNumberAndNameAndAnEmptySlotIsBlank() {
        Player player = new Player();
        player.setName("Ann");
        player.setNumber(7);
        view.bind(player, 1, 2);
        assertEquals("7|Ann", shown());
        // Style 1 keeps only the number and style 2 only the name, while 0 shows both. Binding
        // null afterwards clears both texts.
        view.setPlayerStyle(1);
        assertEquals("7|", shown());
        view.setPlayerStyle(2);
        assertEquals("|Ann", shown());
        view.setPlayerStyle(0);
        view.bind(null, 1, 2);
        assertEquals("|", shown());
    }

    @Test
    public void sizeIsAPercentOfTheNormalToken() {
        view.setPlayerSize(0);
        int normal = token.getLayoutParams().width;
        // Size 0 gives the normal width and 140 means 140 percent, so a normal width of 50 pixels
        // becomes 70.
        view.setPlayerSize(140);
        assertEquals(Math.round(normal * 1.4f), token.getLayoutParams().width);
    }
}
