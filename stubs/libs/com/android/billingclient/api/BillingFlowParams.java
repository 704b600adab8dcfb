// Stand-in for Play Billing's BillingFlowParams.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParams;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> list;

        /** setProductDetailsParamsList */
        public Builder b(List<ProductDetailsParams> list) {
            this.list = list;
            return this;
        }

        /** build */
        public BillingFlowParams a() {
            // Accepts a null or empty list; Play Billing's build throws IllegalArgumentException
            // then.
            return new BillingFlowParams(list);
        }
    }

    public static final class ProductDetailsParams {
        final String offerToken;
        final ProductDetails productDetails;

        private ProductDetailsParams(String offerToken, ProductDetails productDetails) {
            this.offerToken = offerToken;
            this.productDetails = productDetails;
        }

        /** newBuilder */
        public static ParamsBuilder a() {
            return new ParamsBuilder();
        }
    }

    public static final class ParamsBuilder {
        private String offerToken;
        private ProductDetails productDetails;

        /** setOfferToken */
        public ParamsBuilder b(String offerToken) {
            this.offerToken = offerToken;
            return this;
        }

        /** setProductDetails */
        public ParamsBuilder c(ProductDetails productDetails) {
            this.productDetails = productDetails;
            return this;
        }

        /** build */
        public ProductDetailsParams a() {
            // Accepts missing product details; Play Billing's build throws then.
            return new ProductDetailsParams(offerToken, productDetails);
        }
    }
}
