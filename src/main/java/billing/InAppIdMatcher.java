package billing;

import billing.model.BillingProduct;

import com.android.billingclient.api.ProductDetails;

import fc.l_2;

import gc.o_2;

import vb.n_2;

final class InAppIdMatcher extends o_2 implements l_2<n_2<? extends BillingProduct, ? extends ProductDetails>, Boolean> {
    public static final InAppIdMatcher INSTANCE;

    static {
        INSTANCE = new InAppIdMatcher();
    }

    InAppIdMatcher() {
        super(1);
    }

    @Override // fc.l_2
    public Boolean invoke(n_2<? extends BillingProduct, ? extends ProductDetails> pair) {
        return matches((n_2<BillingProduct, ProductDetails>) pair);
    }

    public final Boolean matches(n_2<BillingProduct, ProductDetails> it) {
        gc.n_2.f(it, "it");
        return gc.n_2.a(it.c().getProductId(), it.d().b());
    }
}
