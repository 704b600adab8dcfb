/*
 * Binds the activity_launcher layout, which requires two views: a ShapeableImageView and a
 * ProgressBar. bind looks up imgIcon and then progressBar, and throws a NullPointerException
 * naming the first one missing. Otherwise it builds the binding with the root cast to
 * ConstraintLayout, which getRoot returns.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLauncherBinding implements ViewBinding {

    /**
     * A ShapeableImageView from Material Components, so a plain ImageView under this id would fail
     * bind's cast.
     */
    public final ShapeableImageView imgIcon;

    public final ProgressBar progressBar;

    private final ConstraintLayout rootView;

    private ActivityLauncherBinding(

            ConstraintLayout rootView, ShapeableImageView imgIcon,

            ProgressBar progressBar) {

        this.rootView = rootView;

        this.imgIcon = imgIcon;

        this.progressBar = progressBar;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // attachToRoot is false so inflate returns the new root, and a true attachToParent then
        // adds it by hand, which needs a non-null parent.
        View viewInflate = inflater.inflate(R.layout.activity_launcher, parent, false);

        if (attachToParent) {

            parent.addView(viewInflate);
        }

        return bind(viewInflate);
    }

    public static ActivityLauncherBinding bind(View rootView) {

        int viewId;

        int lookupId = R.id.imgIcon;

        // Example: with neither view present, only imgIcon is reported, because progressBar is
        // never searched.
        ShapeableImageView imgIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, lookupId);

        if (imgIcon != null) {

            lookupId = R.id.progressBar;

            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, lookupId);

            // No else branch here. A null progressBar reaches the final throw with lookupId still
            // set to R.id.progressBar.
            if (progressBar != null) {

                // rootView is cast only after both views are found.
                return new ActivityLauncherBinding((ConstraintLayout) rootView, imgIcon, progressBar);
            }

        } else {

            viewId = R.id.imgIcon;

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(lookupId)));
    }

    @Override
    public ConstraintLayout getRoot() {

        return this.rootView;
    }
}
