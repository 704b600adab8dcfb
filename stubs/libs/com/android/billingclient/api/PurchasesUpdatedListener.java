// Stand-in for Play Billing's PurchasesUpdatedListener.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    /** onPurchasesUpdated */
    void c(BillingResult result, java.util.List<Purchase> purchases);
}
