/*
 * Binds the views of R.layout.fragment_library to typed final fields: a FrameLayout, an
 * SVGImageView from the AndroidSVG library, two RecyclerViews and a TextView. The two inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each of the five children
 * before calling the private constructor, so no field of a built binding is null. getRoot returns
 * the ConstraintLayout root.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.sound.finder.R;
import com.caverock.androidsvg.SVGImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentLibraryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final SVGImageView imgFlag;

    @NonNull
    public final RecyclerView rvNames;

    /**
     * rvSignets is a second RecyclerView found by its own ID, separate from rvNames, so the layout
     * must contain both.
     */
    @NonNull
    public final RecyclerView rvSignets;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Only bind calls this constructor. The two RecyclerView parameters are adjacent and share a
     * type, so swapping them in that call would still compile but cross the fields.
     */
    private FragmentLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerView,
            @NonNull SVGImageView imgFlag, @NonNull RecyclerView rvNames, @NonNull RecyclerView rvSignets,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.imgFlag = imgFlag;
        this.rvNames = rvNames;
        this.rvSignets = rvSignets;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation. The explicit addView
        // attaches it, and that fails with a NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLibraryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Children are looked up in field order, and the first one that returns null decides
            // the ID named in the exception.
            id = R.id.bannerView;
            FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.imgFlag;
            // The cast requires the view under this ID to be the AndroidSVG SVGImageView; a plain
            // ImageView there throws ClassCastException.
            SVGImageView imgFlag = (SVGImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFlag == null) {
                break missingId;
            }

            // rvNames is checked before rvSignets, so if both lists are missing the error names
            // rvNames.
            id = R.id.rvNames;
            RecyclerView rvNames = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNames == null) {
                break missingId;
            }

            id = R.id.rvSignets;
            RecyclerView rvSignets = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSignets == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // This line is reached only after all five lookups succeeded, and it requires a
            // ConstraintLayout root for the cast.
            return new FragmentLibraryBinding((ConstraintLayout) rootView, bannerView, imgFlag, rvNames, rvSignets,
                    tvEmpty);
        }
        // For example, if only tvEmpty is missing, the first four lookups pass, id is R.id.tvEmpty
        // at the break, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
