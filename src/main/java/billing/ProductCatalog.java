/*
 * Supplies BillingManager with the plans it shows and the products whose details it queries.
 */
package billing;

import java.util.List;

import billing.model.AccessInfo;
import billing.model.BillingProduct;

public interface ProductCatalog {
    List<AccessInfo> getPlans();

    List<BillingProduct> getProducts();
}
