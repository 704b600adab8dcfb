/*
 * View binding for the item_ad_medium layout. inflate builds the view tree and hands it to bind.
 * bind finds the headline by id, fails if it is missing, and registers it on the NativeAdView.
 * That registration is what lets NativeAdBinder.bindNativeAd find the headline through
 * getHeadlineView.
 */
package base.ads.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welnonia.sound.finder.R;

/**
 * Holds the views of R.layout.item_ad_medium: the NativeAdView root and its headline.
 */
public final class ItemAdMediumBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adHeadline;

    private ItemAdMediumBinding(@NonNull NativeAdView rootView, @NonNull TextView adHeadline) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only when attachToParent is true. In
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.item_ad_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdMediumBinding bind(@NonNull View rootView) {
        int id = R.id.adHeadline;
        TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
        if (adHeadline == null) {
            // The message names the missing view's resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout's root must be a NativeAdView; any other root throws ClassCastException here.
        NativeAdView root = (NativeAdView) rootView;
        root.setHeadlineView(adHeadline);
        return new ItemAdMediumBinding(root, adHeadline);
    }
}
