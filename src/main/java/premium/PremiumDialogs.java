package premium;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import billing.PurchasePrompter;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.upgrade.UpgradeDialogFragment;

/**
 * The premium dialogs of a screen: the upgrade (purchase) dialog, and the free version's info
 * shown when its limit of saved plays is reached.
 */
public class PremiumDialogs implements PurchasePrompter {
    private final FragmentActivity activity;

    public PremiumDialogs(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPurchase() {
        UpgradeDialogFragment.show(activity.getSupportFragmentManager());
    }

    public void showInfo() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.free_limit_title)
                .setMessage(R.string.free_limit_message)
                .setPositiveButton(R.string.upgrade_buy, (dialog, which) -> showPurchase())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
