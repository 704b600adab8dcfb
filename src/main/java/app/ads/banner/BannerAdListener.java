package app.ads.banner;

import android.view.ViewGroup;
import android.view.ViewParent;

import c6.d_2;
import c6.j_2;

public final class BannerAdListener extends d_2 {
    final j_2 adView;
    final ViewGroup container;

    BannerAdListener(j_2 adView, ViewGroup container) {
        super();
        this.adView = adView;
        this.container = container;
    }

    /**
     * Detaches the view from any earlier parent first, because adding a view that still has a
     * parent throws.
     */
    @Override
    public void h() {
        super.h();
        ViewParent parent = this.adView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.adView);
        }
        this.container.addView(this.adView);
    }

    /**
     * 8 is View.GONE, so the empty container takes no space.
     */
    @Override
    public void n() {
        super.n();
        this.container.setVisibility(8);
    }
}
