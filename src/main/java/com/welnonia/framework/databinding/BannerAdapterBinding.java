/*
 * Binds the bannerAdapter layout: a ConstraintLayout root and one AppCompatImageView, looked up
 * under the bannerImage id but stored in the field imageView. inflate builds the tree and
 * delegates to bind, which returns the binding or throws if the image is missing.
 */
package com.welnonia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import framework.FrameworkIds;
import framework.FrameworkLayouts;

public final class BannerAdapterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imageView;

    private BannerAdapterBinding(ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    /**
     * With only one required child, the message always names bannerImage when the lookup fails. A
     * root that is not a ConstraintLayout throws ClassCastException on the cast instead.
     */
    public static BannerAdapterBinding bind(View view) {
        int id = FrameworkIds.bannerImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            return new BannerAdapterBinding((ConstraintLayout) view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BannerAdapterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static BannerAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(FrameworkLayouts.bannerAdapter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
