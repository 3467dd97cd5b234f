package billing;

/**
 * Offers the premium purchase to a free user.
 */
public interface PurchasePrompter {
    void showPurchase();
}
