/*
 * Puts a loaded banner AdView into a given container and hides the container when the ad is
 * closed. It is set as the AdView's listener, so the ad SDK drives both callbacks.
 */
package app.ads.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class BannerAdListener extends AdListener {
    final AdView adView;
    final ViewGroup container;

    BannerAdListener(AdView adView, ViewGroup container) {
        super();
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A View can have only one parent. The AdView is detached from any earlier parent first,
        // because addView would otherwise throw.
        ViewParent parent = this.adView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.adView);
        }
        this.container.addView(this.adView);
    }

    /**
     * GONE rather than INVISIBLE, so the empty container takes no space.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.container.setVisibility(View.GONE);
    }
}
