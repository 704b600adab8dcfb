/*
 * Re-exports view ids from the app's generated R class as constants under other names, so code
 * that reads FrameworkIds gets the same ids the layouts are inflated with.
 */
package framework;

import com.welnonia.sound.finder.R;

/** The view ids of the subscription screen's layouts, as the framework bindings name them. */
public final class FrameworkIds {
    /**
     * Each field holds the same int as its R.id counterpart, so a lookup with either finds the
     * same view; if a view id is renamed in a layout, the matching reference here must change too
     * or the build fails.
     */
    public static final int badgeView = R.id.badgeView;
    public static final int bannerImage = R.id.bannerImage;
    public static final int checkView = R.id.checkView;
    public static final int contentLayout = R.id.contentLayout;
    public static final int descriptionView = R.id.descriptionView;
    public static final int endLayout = R.id.endLayout;
    public static final int footerView = R.id.footerView;
    public static final int imageView = R.id.imageView;
    public static final int infoIcon = R.id.infoIcon;
    public static final int infoText = R.id.infoText;
    public static final int layoutBottom = R.id.layoutBottom;
    public static final int layoutMiddle = R.id.layoutMiddle;
    public static final int layoutTop = R.id.layoutTop;
    public static final int priceView = R.id.priceView;
    public static final int productIcon = R.id.productIcon;
    public static final int productLayout = R.id.productLayout;
    public static final int productPrice = R.id.productPrice;
    public static final int productTitle = R.id.productTitle;
    public static final int recyclerView = R.id.recyclerView;
    public static final int startLayout = R.id.startLayout;
    public static final int subtitleView = R.id.subtitleView;
    public static final int titleView = R.id.titleView;

    /**
     * Private, so the class is never instantiated and serves only as a holder of static fields.
     */
    private FrameworkIds() {
    }
}
