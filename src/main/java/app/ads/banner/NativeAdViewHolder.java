package app.ads.banner;

import androidx.recyclerview.widget.RecyclerView;

import base.ads.framework.databinding.ItemAdMediumBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import gc.n_2;

/**
 * Row holder whose binding root is the NativeAdView the ad is drawn into.
 */
public final class NativeAdViewHolder extends RecyclerView.e0_2 {
    private final ItemAdMediumBinding binding;

    public NativeAdViewHolder(ItemAdMediumBinding itemAdMediumBinding) {
        super(itemAdMediumBinding.a());
        n_2.f(itemAdMediumBinding, "binding");
        this.binding = itemAdMediumBinding;
    }

    /**
     * Items that are not native ads are ignored, so the row keeps whatever it last showed.
     */
    public final void bind(Object item) {
        com.google.android.gms.ads.nativead.a_2 nativeAd;
        n_2.f(item, "item");
        if (item instanceof com.google.android.gms.ads.nativead.a_2) {
            nativeAd = (com.google.android.gms.ads.nativead.a_2) item;
        } else {
            nativeAd = null;
        }
        if (nativeAd != null) {
            NativeAdView view = this.binding.a();
            n_2.e(view, "binding.root");
            NativeAdBinder.instance.bindNativeAd(view, nativeAd);
        }
    }
}
