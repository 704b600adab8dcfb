// Stand-in for Play Billing's PurchasesResponseListener.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    /** onQueryPurchasesResponse */
    void a(BillingResult result, java.util.List<Purchase> purchases);
}
