// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    /** onAcknowledgePurchaseResponse */
    void a(BillingResult result);
}
