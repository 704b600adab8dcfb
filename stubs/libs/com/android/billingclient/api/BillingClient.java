// Stand-in for Play Billing's BillingClient (the project does not talk to a store): it connects at
// once, answers product queries from ProductTable, owns no purchase, and every purchase flow ends
// as cancelled by the user. Only a test's own call to addPurchaseForTest adds a purchase.
// Member names are the ones the app's code calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int connectionState;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** newBuilder */
    public static Builder d(Context context) {
        return new Builder();
    }

    /** Adds a purchased, unacknowledged product; for tests only. */
    public static void addPurchaseForTest(String productId) {
        ownedPurchases.add(new Purchase(productId));
    }

    /** Forgets the purchases tests added. */
    public static void clearPurchasesForTest() {
        ownedPurchases.clear();
    }

    /** startConnection */
    public void g(BillingClientStateListener stateListener) {
        connectionState = 2;
        main.post(() -> stateListener.f(new BillingResult(0)));
    }

    /** getConnectionState: 0 disconnected, 2 connected */
    public int b() {
        return connectionState;
    }

    /** queryPurchasesAsync */
    public void f(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (params.productType.equals(ProductTable.typeOf(purchase.productId))) owned.add(purchase);
        }
        main.post(() -> responseListener.a(new BillingResult(0), owned));
    }

    /** queryProductDetailsAsync */
    public void e(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails found = ProductTable.find(product.productId, product.productType);
            if (found != null) details.add(found);
        }
        main.post(() -> responseListener.a(new BillingResult(0), details));
    }

    /** acknowledgePurchase */
    public void a(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) purchase.acknowledged = true;
        }
        main.post(() -> responseListener.a(new BillingResult(0)));
    }

    /** launchBillingFlow: the user always cancels here. */
    public BillingResult c(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.c(new BillingResult(1), null));
        return new BillingResult(0);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /** setListener */
        public Builder c(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** enablePendingPurchases */
        public Builder b() {
            return this;
        }

        /** build */
        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
