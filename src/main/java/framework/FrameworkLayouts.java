package framework;

import com.welnonia.sound.finder.R;

/** The subscription screen's layouts, as the framework bindings name them. */
public final class FrameworkLayouts {
    public static final int activitySubscription = R.layout.activity_subscription;
    public static final int bannerAdapter = R.layout.banner_adapter;
    public static final int itemIapInfo = R.layout.item_iap_info;
    public static final int itemIapProduct = R.layout.item_iap_product;

    private FrameworkLayouts() {
    }
}
