/*
 * Builds and loads Google Mobile Ads banners into a caller's ViewGroup, with one ad unit id per
 * instance. loadBanner returns early when the ad config says ads are off. Otherwise it creates an
 * AdView, sizes it, attaches a BannerAdListener that places it in the container once loaded, and
 * starts the request. A process-wide instance is kept in a static field and handed out by
 * Companion.getOrCreate.
 */
package app.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import adformat.BannerType;
import app.ads.config.AdConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAds {
    /**
     * This is a Kotlin default-argument bridge. Bit 4 of mask means the size was omitted, so it
     * becomes null and loadBanner picks an adaptive size.
     */
    public static void loadBanner$default(BannerAds bannerAds, Activity activity, ViewGroup viewGroup, AdSize adSize, int mask, Object marker) {
        if ((mask & 4) != 0) {
            adSize = null;
        }
        bannerAds.loadBanner(activity, viewGroup, adSize);
    }

    /**
     * Read and written by getInstance, setInstance and getOrCreate, and null until a setter runs.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static BannerAds instance;

    public static final Companion Companion = new Companion(null);

    private final String bannerId;

    public BannerAds(String bannerId) {
        Intrinsics.checkNotNullParameter(bannerId, "bannerId");
        this.bannerId = bannerId;
    }

    public static final BannerAds getInstance() {
        return instance;
    }

    public static final void setInstance(BannerAds bannerAds) {
        BannerAds.instance = bannerAds;
    }

    public final void loadBanner(Activity activity, ViewGroup viewGroup, AdSize adSize) {
        AdSize size;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Banners are only loaded while ads are enabled
        if (!AdConfig.Companion.get$default(AdConfig.Companion, null, 1, null).isAdEnabled()) {
            return;
        }
        AdView adView = new AdView(activity);
        // Null means no size was given, so the adaptive size is computed from the current screen
        // width.
        if (adSize == null) {
            size = currentAdSize(activity);
        } else {
            size = adSize;
        }
        adView.setAdSize(size);
        adView.setAdUnitId(this.bannerId);
        // The container is only touched from the listener, so it receives the view after
        // onAdLoaded rather than here.
        adView.setAdListener(new BannerAdListener(adView, viewGroup));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    public final void loadBanner(Activity activity, ViewGroup viewGroup) {
        loadBanner$default(this, activity, viewGroup, null, 4, null);
    }

    /**
     * Passes mask 4, so it behaves exactly like the two-argument form with an adaptive size.
     */
    public final void loadBanner(Activity activity, ViewGroup viewGroup, BannerType bannerType) {
        loadBanner$default(this, activity, viewGroup, null, 4, null);
    }

    private final AdSize currentAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts the pixel width to dp and truncates it: 1080 px at density 2.75 is 392.7, which
        // gives a 392 dp anchored adaptive banner.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026ensity).toInt()\n        )");
        return adSize;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call's bannerId is kept. Later calls with a different id get the existing
         * instance unchanged.
         */
        public final BannerAds getOrCreate(String bannerId) {
            Intrinsics.checkNotNullParameter(bannerId, "bannerId");
            if (getInstance() == null) {
                setInstance(new BannerAds(bannerId));
            }
            BannerAds instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        private Companion() {
        }
    }
}
