// Stand-in for Play Billing's BillingClientStateListener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    /** onBillingSetupFinished */
    void f(BillingResult result);

    /** onBillingServiceDisconnected */
    void g();
}
