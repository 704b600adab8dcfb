/*
 * Binds the scanner_activity layout: a LinearLayout root holding a banner container, two image
 * views, two linear layouts and a toolbar. inflate creates the hierarchy and hands it to bind,
 * which fetches the six children by ID in a fixed order. bind builds the binding only if every
 * child is found. Any absent child ends the lookup at once and produces a NullPointerException
 * naming that child's resource.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;

public final class ScannerActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final ImageView imgCameraIdentifier;

    @NonNull
    public final ImageView imgRecord;

    @NonNull
    public final LinearLayout llIdentifier;

    @NonNull
    public final LinearLayout llSound;

    @NonNull
    public final Toolbar toolbar;

    private ScannerActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerView,
            @NonNull ImageView imgCameraIdentifier, @NonNull ImageView imgRecord,
            @NonNull LinearLayout llIdentifier, @NonNull LinearLayout llSound, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.imgCameraIdentifier = imgCameraIdentifier;
        this.imgRecord = imgRecord;
        this.llIdentifier = llIdentifier;
        this.llSound = llSound;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; attaching happens separately
        // below.
        View view = inflater.inflate(R.layout.scanner_activity, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScannerActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view so that its ID can be reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id set to the failing resource,
        // skipping the constructor call. For example, with the banner, both images and
        // llIdentifier found but llSound missing, id equals R.id.llSound and the toolbar lookup
        // never runs.
        missingId: {
            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.imgCameraIdentifier;
            ImageView imgCameraIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (imgCameraIdentifier == null) {
                break missingId;
            }

            id = R.id.imgRecord;
            ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.llIdentifier;
            LinearLayout llIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (llIdentifier == null) {
                break missingId;
            }

            id = R.id.llSound;
            LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
            if (llSound == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ScannerActivityBinding((LinearLayout) rootView, bannerView, imgCameraIdentifier, imgRecord,
                                              llIdentifier, llSound, toolbar);
        }
        // getResourceName turns the numeric ID into its full resource name, which becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
