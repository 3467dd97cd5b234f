/*
 * Checks that a new AppPrefs starts non-premium and that the saved-board limit allows exactly
 * three boards.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void threeSavedBoardsReachTheLimitAndPremiumStartsOff() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0));
        assertFalse(prefs.isUserPremium());
        StringBuilder under = new StringBuilder();
        // The limit is read before each increment, at counts 0, 1, 2 and 3, which gives true three
        // times and then false.
        for (int i = 0; i <= 3; i++) {
            under.append(prefs.isUnderBoardLimit()).append(',');
            prefs.incrementSavedBoardsCount();
        }
        assertEquals("true,true,true,false,", under.toString());
    }
}
