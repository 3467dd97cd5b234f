package billing;

/**
 * Stand-in for the Play Billing helper (the billing client is not served and no store runs
 * here): no product details arrive and every purchase ends unpaid, so the premium flag is never
 * set and no upgrade event is posted.
 */
public class BillingHelper {
    private BillingListener listener;

    public BillingHelper(BillingListener listener) {
        this.listener = listener;
    }

    public void queryProductDetails(String productId) {
    }

    public void launchPurchase(String productId) {
        if (listener != null) {
            listener.onPurchaseFinished(false);
        }
    }

    public void release() {
        listener = null;
    }
}
