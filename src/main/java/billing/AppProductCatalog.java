/*
 * Fixed lists for the subscription screen. There are three benefits, each shown with the same
 * check icon, and three products: a weekly and a yearly subscription, and a lifetime one-time
 * purchase. Each call builds new list objects.
 */
package billing;

import com.welnonia.sound.finder.R;

import java.util.Arrays;
import java.util.List;

import billing.model.AccessInfo;
import billing.model.BillingProduct;
import billing.model.ProductType;

/** What premium gives and the products that sell it, in the order the subscription screen shows. */
public final class AppProductCatalog implements ProductCatalog {
    @Override
    public List<AccessInfo> getPlans() {
        // Arrays.asList gives a fixed-size list: callers can replace elements but cannot add or
        // remove them.
        return Arrays.asList(
                new AccessInfo(R.drawable.ic_baseline_done, R.string.premium_unlimited),
                new AccessInfo(R.drawable.ic_baseline_done, R.string.premium_no_ads),
                new AccessInfo(R.drawable.ic_baseline_done, R.string.premium_details));
    }

    @Override
    public List<BillingProduct> getProducts() {
        return Arrays.asList(
                new BillingProduct("finder_premium_weekly", ProductType.Subscription),
                new BillingProduct("finder_premium_yearly", ProductType.Subscription),
                new BillingProduct("finder_premium_lifetime", ProductType.InApp));
    }
}
