/*
 * RecyclerView holder for a native ad row. When the item passed to bind is a NativeAd, it is
 * rendered into the binding's root NativeAdView through NativeAdBinder.
 */
package app.ads.banner;

import androidx.recyclerview.widget.RecyclerView;

import base.ads.framework.databinding.ItemAdMediumBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private final ItemAdMediumBinding binding;

    public NativeAdViewHolder(ItemAdMediumBinding itemAdMediumBinding) {
        super(itemAdMediumBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemAdMediumBinding, "binding");
        this.binding = itemAdMediumBinding;
    }

    public final void bind(Object item) {
        NativeAd nativeAd;
        Intrinsics.checkNotNullParameter(item, "item");
        // Items of any other type are skipped silently, and the row's views are left as they were.
        if (item instanceof NativeAd) {
            nativeAd = (NativeAd) item;
        } else {
            nativeAd = null;
        }
        if (nativeAd != null) {
            // The binding's root is itself the NativeAdView, so the whole row is handed over.
            NativeAdView view = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            NativeAdBinder.instance.bindNativeAd(view, nativeAd);
        }
    }
}
