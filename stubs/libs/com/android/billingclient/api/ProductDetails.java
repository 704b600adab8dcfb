// Stand-in for Play Billing's ProductDetails: what ProductTable knows of a product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final String formattedPrice;
    private final String billingPeriod;

    ProductDetails(String productId, String productType, String name, String formattedPrice, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
    }

    /** getProductId */
    public String b() {
        return productId;
    }

    /** getProductType: "subs" or "inapp" */
    public String c() {
        return productType;
    }

    /** getSubscriptionOfferDetails: one base offer for a subscription, null for a one-time product */
    public List<SubscriptionOfferDetails> d() {
        return "subs".equals(productType) ? Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId)) : null;
    }

    public String getName() {
        return name;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    /** ISO 8601 period such as P1W or P1Y; null for a one-time product */
    public String getBillingPeriod() {
        return billingPeriod;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        /** getOfferToken */
        public String a() {
            return offerToken;
        }
    }
}
