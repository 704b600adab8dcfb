/*
 * Gives typed access to the two children of R.layout.fragment_distribution, a LinearLayout and a
 * RecyclerView, under a ConstraintLayout root. Inflating goes through one of the inflate
 * overloads, which both end in bind. bind checks each child by ID before calling the private
 * constructor, so every field is set once and never null. getRoot returns the root for the caller
 * to place on screen.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.sound.finder.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentDistributionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llHabitat;

    @NonNull
    public final RecyclerView rvContinent;

    private FragmentDistributionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llHabitat,
            @NonNull RecyclerView rvContinent) {
        this.rootView = rootView;
        this.llHabitat = llHabitat;
        this.rvContinent = rvContinent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attachment happens below
        // through addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_distribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDistributionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // llHabitat is looked up first; if it and rvContinent are both absent, only llHabitat
            // is named in the error.
            id = R.id.llHabitat;
            LinearLayout llHabitat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHabitat == null) {
                break missingId;
            }

            id = R.id.rvContinent;
            RecyclerView rvContinent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContinent == null) {
                break missingId;
            }

            // The root view is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here rather than the missing-view error.
            return new FragmentDistributionBinding((ConstraintLayout) rootView, llHabitat, rvContinent);
        }
        // id holds the ID of the lookup that failed, and its resource name is placed in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
