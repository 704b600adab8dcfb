/*
 * A product's id and sale type are fixed when it is constructed. Its store details start as null
 * and are filled in later through setProductDetails. Because the object is mutable, every holder
 * of the same instance sees those details once they are set.
 */
package billing.model;

import com.android.billingclient.api.ProductDetails;

/** A product the app offers, with the store's details once BillingManager has queried them. */
public final class BillingProduct {
    private final String productId;
    private final ProductType productType;
    /**
     * Null until setProductDetails is called; readers must handle that case.
     */
    private ProductDetails productDetails;

    public BillingProduct(String productId, ProductType productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public ProductType getProductType() {
        return productType;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
