/*
 * Shows the upgrade dialog through PremiumDialogs on a bare activity. Pressing its upgrade button
 * must neither close it nor mark the user premium, while a reported successful purchase must
 * remove it.
 */
package premium;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.board.AppPrefs;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.upgrade.UpgradeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumDialogsTest {

    @Test
    public void upgradeDialogClosesOnlyOnASuccessfulPurchase() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new PremiumDialogs(activity).showPurchase();
        // Idling the main looper lets the dialog fragment's transaction commit, so it can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");

        dialog.getDialog().findViewById(R.id.upgradeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isAdded() && dialog.getDialog().isShowing());
        assertFalse(new AppPrefs(PreferenceManager.getDefaultSharedPreferences(activity)).isUserPremium());
        ((UpgradeDialogFragment) dialog).onPurchaseFinished(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
