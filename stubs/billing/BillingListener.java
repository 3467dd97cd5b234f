package billing;

/**
 * Stand-in for the store billing client's callbacks (the Play Billing library is not served).
 */
public interface BillingListener {
    void onPurchaseFinished(boolean isSuccessfulPurchase);

    void onWaitingChanged(boolean isWaitingForBilling);

    void onProductDetailsLoaded(ProductDetails productDetail);
}
