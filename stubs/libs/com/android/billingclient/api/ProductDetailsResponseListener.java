// Stand-in for Play Billing's ProductDetailsResponseListener.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    /** onProductDetailsResponse */
    void a(BillingResult result, java.util.List<ProductDetails> details);
}
