/*
 * Binds the view_image_layout layout: a ConstraintLayout root with a close button, a floating
 * download button and a zoomable image view from the otaliastudios zoom library. inflate creates
 * the views and delegates to bind. bind resolves the three children by ID in order and either
 * returns a binding holding all of them or throws for the first one missing.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.zoom.ZoomImageView;

public final class ViewImageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final FloatingActionButton btnDownloadImage;

    /**
     * bind assigns the found view to this type, so the layout must declare a ZoomImageView under
     * R.id.zoomImageView.
     */
    @NonNull
    public final ZoomImageView zoomImageView;

    private ViewImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
            @NonNull FloatingActionButton btnDownloadImage, @NonNull ZoomImageView zoomImageView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownloadImage = btnDownloadImage;
        this.zoomImageView = zoomImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with false so the parent only informs layout parameters; addView below attaches
        // the view when requested, which requires a non-null parent.
        View view = inflater.inflate(R.layout.view_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewImageLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view so that its ID can be reported.
        int id;
        // Each null result breaks out with id naming the missing view; for example, if btnClose
        // exists but btnDownloadImage does not, id is R.id.btnDownloadImage and zoomImageView is
        // never looked up.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDownloadImage;
            FloatingActionButton btnDownloadImage = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadImage == null) {
                break missingId;
            }

            id = R.id.zoomImageView;
            ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
            if (zoomImageView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new ViewImageLayoutBinding((ConstraintLayout) rootView, btnClose, btnDownloadImage, zoomImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
