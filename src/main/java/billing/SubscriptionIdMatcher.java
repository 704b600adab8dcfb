/*
 * Predicate on a pair of a catalog product and ProductDetails that is true when the product's id
 * equals the value of the details' b(); BillingManager passes it to ListZipper.zip for
 * subscription details. It holds no state, so one shared INSTANCE is enough.
 */
package billing;

import billing.model.BillingProduct;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;

final class SubscriptionIdMatcher extends Lambda<Boolean> implements Function1<Pair<? extends BillingProduct, ? extends ProductDetails>, Boolean> {
    public static final SubscriptionIdMatcher INSTANCE;

    static {
        INSTANCE = new SubscriptionIdMatcher();
    }

    SubscriptionIdMatcher() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(Pair<? extends BillingProduct, ? extends ProductDetails> pair) {
        return matches((Pair<BillingProduct, ProductDetails>) pair);
    }

    /**
     * areEqual is null-aware: two null ids match, while a null and a non-null value do not.
     */
    public final Boolean matches(Pair<BillingProduct, ProductDetails> it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.jvm.internal.Intrinsics.areEqual(it.getFirst().getProductId(), it.getSecond().b());
    }
}
