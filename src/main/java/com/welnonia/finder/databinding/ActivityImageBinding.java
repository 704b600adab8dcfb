/*
 * Binds the activity_image layout, which bind checks for five views in fixed order: a banner
 * frame, a floating action button, a dots indicator, a ViewPager2 and a toolbar. inflate builds
 * the tree and hands its root to bind, and bind can also take a tree inflated elsewhere. The first
 * missing view ends binding with a NullPointerException that names it, so every binding that
 * exists has all its fields set. getRoot returns the root, cast to ConstraintLayout.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welnonia.sound.finder.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityImageBinding implements ViewBinding {

    public final FrameLayout bannerView;

    public final FloatingActionButton btnDownloadImage;

    /**
     * The binding only holds the indicator and the pager, and nothing here links the two.
     */
    public final DotsIndicator dotIndicator;

    /**
     * A ViewPager2 from androidx, so a view of another pager class under this id fails the cast in
     * bind.
     */
    public final ViewPager2 pager;

    private final ConstraintLayout rootView;

    public final Toolbar toolbar;

    private ActivityImageBinding(

            ConstraintLayout rootView, FrameLayout bannerView,

            FloatingActionButton btnDownloadImage, DotsIndicator dotIndicator,

            ViewPager2 pager, Toolbar toolbar) {

        this.rootView = rootView;

        this.bannerView = bannerView;

        this.btnDownloadImage = btnDownloadImage;

        this.dotIndicator = dotIndicator;

        this.pager = pager;

        this.toolbar = toolbar;
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // parent supplies layout params while attachToRoot stays false, so inflate returns the new
        // root for bind, and attaching happens afterwards only on request.
        View viewInflate = inflater.inflate(R.layout.activity_image, parent, false);

        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {

            parent.addView(viewInflate);
        }

        return bind(viewInflate);
    }

    public static ActivityImageBinding bind(View rootView) {

        // Only written in the else branches, immediately before their throws.
        int viewId;

        int lookupId = R.id.bannerView;

        FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, lookupId);

        if (bannerView != null) {

            lookupId = R.id.btnDownloadImage;

            // The cast comes before the null check, so a view of another class here throws
            // ClassCastException rather than the missing-view message.
            FloatingActionButton btnDownloadImage = (FloatingActionButton) ViewBindings.findChildViewById(rootView, lookupId);

            if (btnDownloadImage != null) {

                lookupId = R.id.dotIndicator;

                // Example: with dotIndicator missing, bannerView and btnDownloadImage are found,
                // this lookup returns null, and the dotIndicator branch throws without pager or
                // toolbar being searched.
                DotsIndicator dotIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, lookupId);

                if (dotIndicator != null) {

                    lookupId = R.id.pager;

                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, lookupId);

                    if (pager != null) {

                        lookupId = R.id.toolbar;

                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, lookupId);

                        // No else branch here. A null toolbar falls through to the final throw,
                        // where lookupId still equals R.id.toolbar.
                        if (toolbar != null) {

                            // The root is cast only here, after all five views are found, so a
                            // non-ConstraintLayout root with a missing view reports the missing
                            // view first.
                            return new ActivityImageBinding((ConstraintLayout) rootView, bannerView, btnDownloadImage, dotIndicator, pager, toolbar);
                        }

                    } else {

                        viewId = R.id.pager;

                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                    }

                } else {

                    viewId = R.id.dotIndicator;

                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                }

            } else {

                viewId = R.id.btnDownloadImage;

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

        return this.rootView;
    }
}
