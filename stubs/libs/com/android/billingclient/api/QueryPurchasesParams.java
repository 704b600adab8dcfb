// Stand-in for Play Billing's QueryPurchasesParams.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        /** setProductType */
        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        /** build */
        public QueryPurchasesParams a() {
            // Builds with no type set; Play Billing's build throws then.
            return new QueryPurchasesParams(productType);
        }
    }
}
