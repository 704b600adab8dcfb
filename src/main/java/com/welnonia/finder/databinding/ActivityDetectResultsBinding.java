/*
 * Binds the activity_detect_results layout. inflate creates the tree and passes its root to bind,
 * which looks up four views in order and throws a NullPointerException naming the first missing
 * one. A binding is built only when all four exist, so its fields are non-null, and the root, cast
 * to ConstraintLayout, is what getRoot returns.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;

public final class ActivityDetectResultsBinding implements ViewBinding {

    public final FrameLayout bannerView;

    /**
     * The layout root, cast to ConstraintLayout in bind's return statement only after all four
     * lookups succeed.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView rvResults;

    public final Toolbar toolbar;

    public final TextView tvEmpty;

    private ActivityDetectResultsBinding(

            ConstraintLayout rootView, FrameLayout bannerView, RecyclerView rvResults,

            Toolbar toolbar, TextView tvEmpty) {

        this.rootView = rootView;

        this.bannerView = bannerView;

        this.rvResults = rvResults;

        this.toolbar = toolbar;

        this.tvEmpty = tvEmpty;
    }

    public static ActivityDetectResultsBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ActivityDetectResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // attachToRoot stays false so the call returns the new root that bind needs, while parent
        // only supplies layout params, and the optional attach follows.
        View viewInflate = inflater.inflate(R.layout.activity_detect_results, parent, false);

        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {

            parent.addView(viewInflate);
        }

        return bind(viewInflate);
    }

    public static ActivityDetectResultsBinding bind(View rootView) {

        // Set only in the else branches, just before their throws.
        int viewId;

        int lookupId = R.id.bannerView;

        // A view of another class under this id throws ClassCastException from the cast, before
        // the null check.
        FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, lookupId);

        if (bannerView != null) {

            // Example: if both rvResults and tvEmpty are absent, only rvResults is reported, since
            // bind stops at the first failure.
            lookupId = R.id.rvResults;

            RecyclerView rvResults = (RecyclerView) ViewBindings.findChildViewById(rootView, lookupId);

            if (rvResults != null) {

                lookupId = R.id.toolbar;

                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, lookupId);

                if (toolbar != null) {

                    lookupId = R.id.tvEmpty;

                    TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                    // No else branch here. A null tvEmpty reaches the final throw with lookupId
                    // still set to R.id.tvEmpty.
                    if (tvEmpty != null) {

                        return new ActivityDetectResultsBinding((ConstraintLayout) rootView, bannerView, rvResults, toolbar, tvEmpty);
                    }

                } else {

                    viewId = R.id.toolbar;

                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                }

            } else {

                viewId = R.id.rvResults;

                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
            }

        } else {

            viewId = R.id.bannerView;

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(lookupId)));
    }

    @Override
    public ConstraintLayout getRoot() {

        // Returns the ConstraintLayout given to bind, narrowing ViewBinding's View return type.
        return this.rootView;
    }
}
