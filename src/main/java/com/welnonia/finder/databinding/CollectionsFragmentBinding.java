/*
 * Binds R.layout.collections_fragment to three typed view fields: a FrameLayout, a RecyclerView
 * and a TextView. Either inflate overload inflates the layout and passes the result to bind. bind
 * resolves each child by ID and then hands them to the private constructor. A missing child stops
 * creation with an exception naming the first absent ID, so a constructed binding never holds a
 * null view.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.collections_fragment. The root is private and reachable only through
 * getRoot().
 */
public final class CollectionsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final RecyclerView rvCollections;

    @NonNull
    public final TextView tvEmpty;

    private CollectionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerView,
            @NonNull RecyclerView rvCollections, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.rvCollections = rvCollections;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload supplies no parent, so the root is inflated without parent layout params
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the explicit addView below is the
        // only place the root gets attached, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.collections_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go bannerView, rvCollections, tvEmpty. When several views are missing, this
            // order decides which one the exception names.
            id = R.id.bannerView;
            FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.rvCollections;
            RecyclerView rvCollections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCollections == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new CollectionsFragmentBinding((ConstraintLayout) rootView, bannerView, rvCollections, tvEmpty);
        }
        // For example, if only tvEmpty is missing, the first two lookups succeed, id is
        // R.id.tvEmpty at the break, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
