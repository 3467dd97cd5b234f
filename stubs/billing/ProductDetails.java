package billing;

/**
 * Stand-in for the store's product details (the Play Billing library is not served): the one
 * value the app reads, the formatted price.
 */
public interface ProductDetails {
    String getFormattedPrice();
}
