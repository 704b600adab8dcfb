/*
 * Keeps one shared instance that builds a billing client, loads product details for the catalog
 * given to it, tracks purchases and reports them through flows. connect builds the client with
 * this object as purchase listener and passes it to g; when callback f gets a zero result, both
 * the product detail queries and the purchase queries start. Detail results are matched to catalog
 * products by id, appended to products and republished in catalog order through productsFlow.
 * Purchase results feed the premium flag in BillingPref and send a signal on purchaseEventFlow.
 * setProductCatalog must run before f fires or the detail queries carry no products, and connect
 * must run before any method that touches billingClient.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.welnonia.framework.billing.utils.BillingPref;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;

import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import billing.model.AccessInfo;
import billing.model.BillingProduct;
import billing.model.ProductType;

import billing.util.ListZipper;

public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Assigned only in connect; every read checks it and throws Kotlin's
     * UninitializedPropertyAccessException when connect has not run yet.
     */
    private BillingClient billingClient;

    /**
     * Created eagerly; getManager and Companion.getManager both return this same object.
     */
    private static BillingManager instance = new BillingManager();
    private ProductCatalog productCatalog;
    /**
     * Reconnect attempts made by g, capped at 5, and set back to 0 only by a zero result with a
     * non-null list in c.
     */
    private int retryCount;
    /**
     * Grows with every detail result, so a second run of f adds the same products again;
     * publishProducts removes the repeats before publishing.
     */
    private final List<BillingProduct> products = new ArrayList<>();
    /**
     * Starts as an empty list and afterwards holds the last sorted, de-duplicated list from
     * publishProducts.
     */
    private final MutableStateFlow<List<BillingProduct>> productsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    private final StateFlow<List<BillingProduct>> productsFlow = FlowKt.asStateFlow(productsState);
    /**
     * No replay, so signals sent while nobody collects are lost; up to 64 wait for slow
     * collectors, and tryEmit returns false once those are full because a non-suspending call
     * cannot suspend.
     */
    private final MutableSharedFlow<Unit> purchaseEvents = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    private final SharedFlow<Unit> purchaseEventFlow = FlowKt.asSharedFlow(purchaseEvents);
    /**
     * Only ever appended to, by handlePurchases, so results of earlier queries stay in and count
     * toward the premium check.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    public static final Companion Companion = new Companion();

    public static BillingManager getManager() {
        return instance;
    }

    /**
     * Does nothing unless b() is 0 and the list is non-null; stored purchases are then rechecked
     * as a whole, so the premium flag can also be set back to false here.
     */
    private final void handlePurchases(BillingResult result, List<Purchase> list) {
        if (result.b() == 0 && list != null) {
            this.purchases.addAll(list);
            // acknowledgePurchase itself ignores purchases whose b() is not 1, so this only
            // filters on e().
            for (Purchase purchase : list) {
                if (!purchase.e()) {
                    acknowledgePurchase(purchase);
                }
            }
            Log.d("BillingUtils", "handleCheckHasPurchaseAcknowledged: " + list.size());
            // Uses the whole accumulated list: if the subscription query stored a purchase with
            // b() of 1, a later in-app result with none keeps the flag true.
            BillingPref.INSTANCE.setPremium(hasCompletedPurchase(this.purchases));
            this.purchaseEvents.tryEmit(Unit.INSTANCE);
        }
    }

    /**
     * Returns true at the first purchase whose b() is 1; an empty list gives false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> list) {
        for (Purchase purchase : list) {
            if (purchase.b() == 1) {
                return true;
            }
        }
        return false;
    }

    // Sorts products by catalog order and keeps the first product per id
    private final void publishProducts() {
        // The comparator looks up each product's catalog position, rebuilding the index on every
        // comparison; an id absent from the catalog maps to null, which compareValues puts before
        // any number, and the stable sort keeps equal positions in insertion order.
        Iterable<BillingProduct> sorted = CollectionsKt.sortedWith(this.products, new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object first, Object second) {
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) BillingManager.this.buildProductIndex().get(((BillingProduct) first).getProductId()), (Integer) BillingManager.this.buildProductIndex().get(((BillingProduct) second).getProductId()));
            }
        });
        // seen.add is false for an id already kept, so the earlier copy wins; with catalog [a, b]
        // and products [b, a, b2] where b2 has id b, the sort gives [a, b, b2] and the output is
        // [a, b].
        HashSet seen = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object element : sorted) {
            BillingProduct it = (BillingProduct) element;
            if (seen.add(it.getProductId())) {
                distinct.add(element);
            }
        }
        // A MutableStateFlow takes tryEmit at once and replaces its value; collectors are not
        // woken when the new list equals the old one.
        this.productsState.tryEmit(distinct);
    }

    /**
     * Keeps the catalog's order; without a catalog, or when it returns no product list, the result
     * is an empty immutable list.
     */
    private final List<BillingProduct> getSubscriptionProducts() {
        Iterable<BillingProduct> products;
        ProductCatalog productCatalog = this.productCatalog;
        List<BillingProduct> list = CollectionsKt.emptyList();
        if (productCatalog != null && (products = productCatalog.getProducts()) != null) {
            list = new ArrayList();
            for (Object element : products) {
                boolean isSubscription;
                BillingProduct it = (BillingProduct) element;
                if (it.getProductType() != ProductType.Subscription) {
                    isSubscription = false;
                } else {
                    isSubscription = true;
                }
                if (isSubscription) {
                    list.add(it);
                }
            }
        }
        return list;
    }

    /**
     * Starts two independent queries, "subs" then "inapp"; their results may come back in either
     * order, and each one runs handlePurchases on its own.
     */
    private final void queryPurchases() {
        BillingClient billingClient = this.billingClient;
        BillingClient billingClient2 = null;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            billingClient = null;
        }
        final BillingManager billingManager = this;
        billingClient.f(QueryPurchasesParams.a().b("subs").a(), (billingResult, list) -> onSubscriptionPurchasesResult(billingManager, billingResult, list));
        BillingClient billingClient3 = this.billingClient;
        if (billingClient3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        } else {
            billingClient2 = billingClient3;
        }
        billingClient2.f(QueryPurchasesParams.a().b("inapp").a(), (billingResult, list) -> onInAppPurchasesResult(billingManager, billingResult, list));
    }

    private static final void onSubscriptionPurchasesResult(BillingManager manager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(list, "p1");
        manager.handlePurchases(billingResult, list);
    }

    private static final void onInAppPurchasesResult(BillingManager manager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(list, "p1");
        manager.handlePurchases(billingResult, list);
    }

    /**
     * Only purchases whose b() is 1 are handled; when e() is already true the premium flag is set
     * directly with no request.
     */
    private final void acknowledgePurchase(final Purchase purchase) {
        if (purchase.b() == 1) {
            if (!purchase.e()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.b().b(purchase.c()).a();
                Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           …                 .build()");
                BillingClient client = this.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    client = null;
                }
                final BillingManager manager = this;
                // The callback holds on to the same purchase so a failed request can be sent
                // again.
                client.a(params, billingResult -> onAcknowledgeResult(manager, purchase, billingResult));
                return;
            }
            BillingPref.INSTANCE.setPremium(true);
        }
    }

    /**
     * A zero result sets the premium flag; any other result calls acknowledgePurchase again, which
     * repeats for as long as results are not zero.
     */
    private static final void onAcknowledgeResult(BillingManager manager, Purchase purchase, BillingResult it) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.b() == 0) {
            BillingPref.INSTANCE.setPremium(true);
        } else {
            manager.acknowledgePurchase(purchase);
        }
    }

    /**
     * Maps each catalog product id to its list position; a repeated id keeps its last position
     * because put overwrites, so catalog [x, y, x] gives {x=2, y=1}.
     */
    private final Map<String, Integer> buildProductIndex() {
        Iterable catalogProducts;
        Map<String, Integer> index;
        ProductCatalog productCatalog = this.productCatalog;
        Map<String, Integer> emptyIndex = MapsKt.emptyMap();
        if (productCatalog != null && (catalogProducts = productCatalog.getProducts()) != null) {
            Collection collectedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(catalogProducts, 10));
            for (Object item : catalogProducts) {
                collectedIds.add(((BillingProduct) item).getProductId());
            }
            List<String> productIds = (List) collectedIds;
            Iterable indexedIds = CollectionsKt.withIndex(productIds);
            if (indexedIds != null) {
                // Sized from the id count but never below 16 slots.
                Map positions = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedIds, 10)), 16));
                for (Object element : indexedIds) {
                    IndexedValue it = (IndexedValue) element;
                    kotlin.Pair entry = kotlin.TuplesKt.to(it.getValue(), Integer.valueOf(it.getIndex()));
                    positions.put(entry.getFirst(), entry.getSecond());
                }
                index = positions;
            } else {
                index = MapsKt.emptyMap();
            }
            return index;
        }
        return emptyIndex;
    }

    /**
     * Same filter as getSubscriptionProducts, keeping ProductType.InApp entries instead.
     */
    private final List<BillingProduct> getInAppProducts() {
        Iterable<BillingProduct> products;
        ProductCatalog productCatalog = this.productCatalog;
        List<BillingProduct> list = CollectionsKt.emptyList();
        if (productCatalog != null && (products = productCatalog.getProducts()) != null) {
            list = new ArrayList();
            for (Object element : products) {
                boolean isInApp;
                BillingProduct it = (BillingProduct) element;
                if (it.getProductType() != ProductType.InApp) {
                    isInApp = false;
                } else {
                    isInApp = true;
                }
                if (isInApp) {
                    list.add(it);
                }
            }
        }
        return list;
    }

    /**
     * Sends one detail query per product type, each built from the matching catalog products; each
     * result publishes on its own, so productsFlow can show one type before the other arrives.
     */
    private final void queryProductDetails() {
        QueryProductDetailsParams.Builder productQueryBuilder = QueryProductDetailsParams.a();
        Intrinsics.checkNotNullExpressionValue(productQueryBuilder, "newBuilder()");
        List productList = new ArrayList();
        for (BillingProduct billingProduct : getSubscriptionProducts()) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.a().b(billingProduct.getProductId()).c("subs").a();
            Intrinsics.checkNotNullExpressionValue(product, "newBuilder()\n           …                 .build()");
            productList.add(product);
        }
        productQueryBuilder.b(productList);
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            billingClient = null;
        }
        final BillingManager billingManager = this;
        billingClient.e(productQueryBuilder.a(), (billingResult, list) -> onSubscriptionDetailsResult(billingManager, billingResult, list));
        QueryProductDetailsParams.Builder inAppQueryBuilder = QueryProductDetailsParams.a();
        Intrinsics.checkNotNullExpressionValue(inAppQueryBuilder, "newBuilder()");
        List inAppProductList = new ArrayList();
        for (BillingProduct inAppProduct : getInAppProducts()) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.a().b(inAppProduct.getProductId()).c("inapp").a();
            Intrinsics.checkNotNullExpressionValue(product, "newBuilder()\n           …                 .build()");
            inAppProductList.add(product);
        }
        inAppQueryBuilder.b(inAppProductList);
        BillingClient inAppClient = this.billingClient;
        if (inAppClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            inAppClient = null;
        }
        inAppClient.e(inAppQueryBuilder.a(), (billingResult, list) -> onInAppDetailsResult(billingManager, billingResult, list));
    }

    /**
     * The result is only logged; an empty list is skipped whatever the result, while a non-empty
     * one is used even if the result is not zero.
     */
    private static final void onSubscriptionDetailsResult(BillingManager manager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        Log.e("BillingUtils", "queryProductDetailsAsync productSubscriptions: " + billingResult);
        if (!list.isEmpty()) {
            // Each pair that zip returns from the catalog subscriptions, the query list and the id
            // matcher gets its details stored on the product before that product is kept.
            Iterable joined = ListZipper.zip(manager.getSubscriptionProducts(), list, SubscriptionIdMatcher.INSTANCE);
            Collection collected = new ArrayList(CollectionsKt.collectionSizeOrDefault(joined, 10));
            for (kotlin.Pair pair : (Iterable<kotlin.Pair>) joined) {
                ((BillingProduct) pair.getFirst()).setProductDetails((ProductDetails) pair.getSecond());
                collected.add(pair.getFirst());
            }
            // Appends rather than replaces, leaving de-duplication by id to publishProducts.
            manager.products.addAll((List) collected);
            manager.publishProducts();
        }
    }

    /**
     * Same steps as onSubscriptionDetailsResult, for in-app products with InAppIdMatcher.
     */
    private static final void onInAppDetailsResult(BillingManager manager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        Log.e("BillingUtils", "queryProductDetailsAsync productInApps: " + billingResult);
        if (!list.isEmpty()) {
            Iterable joined = ListZipper.zip(manager.getInAppProducts(), list, InAppIdMatcher.INSTANCE);
            Collection collected = new ArrayList(CollectionsKt.collectionSizeOrDefault(joined, 10));
            for (kotlin.Pair pair : (Iterable<kotlin.Pair>) joined) {
                ((BillingProduct) pair.getFirst()).setProductDetails((ProductDetails) pair.getSecond());
                collected.add(pair.getFirst());
            }
            manager.products.addAll((List) collected);
            manager.publishProducts();
        }
    }

    /**
     * Read later by getPlans and by both product filters, so it has to be set before f fires for
     * products to be queried.
     */
    public final void setProductCatalog(ProductCatalog catalog) {
        this.productCatalog = catalog;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void c(BillingResult result, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("BillingUtils", "onPurchasesUpdated: Responsive code: " + result.b());
        // Only b() values of 0 and 7 act; every other value returns with nothing changed.
        switch (result.b()) {
            case 0:
                if (list != null) {
                    this.retryCount = 0;
                    // Set only when some purchase has b() equal to 1; the event below is sent
                    // either way.
                    if (hasCompletedPurchase(list)) {
                        BillingPref.INSTANCE.setPremium(true);
                    }
                    this.purchaseEvents.tryEmit(Unit.INSTANCE);
                    // Every purchase goes to acknowledgePurchase, which skips those whose b() is
                    // not 1.
                    for (Purchase it : list) {
                        acknowledgePurchase(it);
                    }
                    return;
                }
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                return;
            // Sets the premium flag and signals collectors at once, then requeries so that
            // purchases and the flag are rebuilt from the stored results.
            case 7:
                BillingPref.INSTANCE.setPremium(true);
                this.purchaseEvents.tryEmit(Unit.INSTANCE);
                queryPurchases();
                return;
        }
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void f(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.b() == 0) {
            queryProductDetails();
            queryPurchases();
        }
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void g() {
        if (this.retryCount < 5) {
            this.retryCount++;
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                billingClient = null;
            }
            billingClient.g(this);
        }
    }

    public final SharedFlow<Unit> getPurchaseEvents() {
        return this.purchaseEventFlow;
    }

    /**
     * Gives an empty list when there is no catalog or it returns no plans.
     */
    public final List<AccessInfo> getPlans() {
        List<AccessInfo> plans;
        ProductCatalog productCatalog = this.productCatalog;
        return (productCatalog == null || (plans = productCatalog.getPlans()) == null) ? CollectionsKt.emptyList() : plans;
    }

    public final StateFlow<List<BillingProduct>> getProductsFlow() {
        return this.productsFlow;
    }

    /**
     * Throws if connect has not run; otherwise true whenever the client's b() is non-zero.
     */
    public final boolean isReady() {
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            billingClient = null;
        }
        return billingClient.b() != 0;
    }

    /**
     * Each call builds a fresh client and replaces the one held before, with this object passed to
     * c as purchase listener.
     */
    public final void connect(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BillingClient client = BillingClient.d(context).c(this).b().a();
        Intrinsics.checkNotNullExpressionValue(client, "newBuilder(context)\n    …es()\n            .build()");
        this.billingClient = client;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            client = null;
        }
        // This object is also the state listener, so f and g receive the outcome.
        client.g(this);
    }

    /**
     * Chooses the parameters by comparing the details' c() with "subs"; either branch hands the
     * result of the client's c straight back to the caller.
     */
    public final BillingResult launchPurchaseFlow(Activity activity, ProductDetails skuDetails) {
        BillingFlowParams billingFlowParams;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        if (Intrinsics.areEqual(skuDetails.c(), "subs")) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = skuDetails.d();
            String offerToken = null;
            if (offerDetailsList != null) {
                // Uses the first offer only; its a() supplies the offer token put into the
                // parameters.
                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = offerDetailsList.get(0);
                if (subscriptionOfferDetails != null) {
                    offerToken = subscriptionOfferDetails.a();
                }
            }
            BillingFlowParams.ProductDetailsParams productDetailsParamsList = null;
            if (offerToken != null) {
                productDetailsParamsList = BillingFlowParams.ProductDetailsParams.a().b(offerToken).c(skuDetails).a();
            }
            BillingFlowParams subscriptionFlowParams = BillingFlowParams.a().b(CollectionsKt.listOf(productDetailsParamsList)).a();
            Intrinsics.checkNotNullExpressionValue(subscriptionFlowParams, "newBuilder()\n           …\n                .build()");
            billingFlowParams = subscriptionFlowParams;
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                billingClient = null;
            }
            BillingResult launchResult = billingClient.c(activity, billingFlowParams);
            Intrinsics.checkNotNullExpressionValue(launchResult, "billingClient.launchBill…ivity, billingFlowParams)");
            return launchResult;
        }
        // Non-subscription products are launched with the details alone and no offer token.
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.a().c(skuDetails).a();
        Intrinsics.checkNotNullExpressionValue(productDetailsParams, "newBuilder()\n           …tails(skuDetails).build()");
        BillingFlowParams productFlowParams = BillingFlowParams.a().b(CollectionsKt.listOf(productDetailsParams)).a();
        Intrinsics.checkNotNullExpressionValue(productFlowParams, "newBuilder()\n           …\n                .build()");
        billingFlowParams = productFlowParams;
        BillingClient productClient = this.billingClient;
        if (productClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            productClient = null;
        }
        BillingResult productLaunchResult = productClient.c(activity, billingFlowParams);
        Intrinsics.checkNotNullExpressionValue(productLaunchResult, "billingClient.launchBill…ivity, billingFlowParams)");
        return productLaunchResult;
    }

    /**
     * Static-style access for callers; isPremium reads the stored flag from BillingPref and asks
     * the client nothing.
     */
    public static final class Companion {
        private Companion() {
        }

        public final BillingManager getManager() {
            return BillingManager.instance;
        }

        public final boolean isPremium() {
            return BillingPref.INSTANCE.isPremium();
        }
    }
}
