// Stand-in for Play Billing's QueryProductDetailsParams.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> products;

        /** setProductList */
        public Builder b(List<Product> products) {
            // Takes an empty list; Play Billing's setProductList throws IllegalArgumentException
            // on one.
            this.products = products;
            return this;
        }

        /** build */
        public QueryProductDetailsParams a() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        /** newBuilder */
        public static ProductBuilder a() {
            return new ProductBuilder();
        }
    }

    public static final class ProductBuilder {
        private String productId;
        private String productType;

        /** setProductId */
        public ProductBuilder b(String productId) {
            this.productId = productId;
            return this;
        }

        /** setProductType */
        public ProductBuilder c(String productType) {
            this.productType = productType;
            return this;
        }

        /** build */
        public Product a() {
            // Builds with id or type unset; Play Billing's build throws then.
            return new Product(productId, productType);
        }
    }
}
