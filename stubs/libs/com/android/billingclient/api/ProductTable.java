// Part of the Play Billing stand-in: the products the stand-in store sells.
package com.android.billingclient.api;

final class ProductTable {
    private static final String[][] PRODUCTS = {
            // id, type, name, price, billing period
            {"finder_premium_weekly", "subs", "Premium weekly", "$2.99", "P1W"},
            {"finder_premium_yearly", "subs", "Premium yearly", "$29.99", "P1Y"},
            {"finder_premium_lifetime", "inapp", "Premium for life", "$49.99", null},
    };

    private ProductTable() {
    }

    static ProductDetails find(String productId, String productType) {
        for (String[] row : PRODUCTS) {
            if (row[0].equals(productId) && row[1].equals(productType)) {
                return new ProductDetails(row[0], row[1], row[2], row[3], row[4]);
            }
        }
        return null;
    }

    static String typeOf(String productId) {
        for (String[] row : PRODUCTS) {
            if (row[0].equals(productId)) return row[1];
        }
        return "inapp";
    }
}
