// Stand-in for Play Billing's Purchase: one owned product.
package com.android.billingclient.api;

public class Purchase {
    final String productId;
    final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId) {
        this.productId = productId;
        this.purchaseToken = "token-" + productId;
    }

    /** getPurchaseState: 1 purchased */
    public int b() {
        return 1;
    }

    /** isAcknowledged */
    public boolean e() {
        return acknowledged;
    }

    /** getPurchaseToken */
    public String c() {
        return purchaseToken;
    }
}
