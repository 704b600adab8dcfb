package video.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.h_2;

import com.welnonia.finder.data.model.BirdVideo;

import gc.n_2;

public final class ItemDiffCallback extends h_2.f_2<Object> {
    public static final ItemDiffCallback INSTANCE;

    @Override // h_2.f_2
    public boolean b(Object oldItem, Object newItem) {
        n_2.f(oldItem, "oldItem");
        n_2.f(newItem, "newItem");
        if ((oldItem instanceof BirdVideo) && (newItem instanceof BirdVideo)) {
            return n_2.a(((BirdVideo) oldItem).getYtId(), ((BirdVideo) newItem).getYtId());
        }
        // The ad check has no effect; ads are compared by equality like any other item
        if (oldItem instanceof com.google.android.gms.ads.nativead.a_2) {
            boolean bothNativeAds = newItem instanceof com.google.android.gms.ads.nativead.a_2;
        }
        return n_2.a(oldItem, newItem);
    }

    @Override // h_2.f_2
    @SuppressLint({"DiffUtilEquals"})
    public boolean a(Object oldItem, Object newItem) {
        n_2.f(oldItem, "oldItem");
        n_2.f(newItem, "newItem");
        return n_2.a(oldItem, newItem);
    }

    private ItemDiffCallback() {
    }

    static {
        INSTANCE = new ItemDiffCallback();
    }
}
