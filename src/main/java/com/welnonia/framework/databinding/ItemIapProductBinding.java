/*
 * Binds the itemIapProduct layout, a ConstraintLayout root with ten required children: a nested
 * ConstraintLayout, two ImageViews, a LinearLayout, two RelativeLayouts and four TextViews.
 * inflate builds the tree from FrameworkLayouts.itemIapProduct and hands it to bind. bind resolves
 * the children in a fixed order and builds the binding only when all ten are present. A failed
 * lookup stops the chain, and that child's id goes into the exception message. The fields are
 * public and final, set once in the private constructor.
 */
package com.welnonia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import framework.FrameworkIds;
import framework.FrameworkLayouts;

public final class ItemIapProductBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. It is the view passed to bind, cast to ConstraintLayout,
     * and is distinct from the child productLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout productLayout;
    public final ImageView iconView;
    public final ImageView checkView;
    public final LinearLayout contentLayout;
    public final RelativeLayout startLayout;
    public final RelativeLayout endLayout;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView priceView;
    public final TextView badgeView;

    private ItemIapProductBinding(ConstraintLayout rootView, ConstraintLayout productLayout, ImageView iconView, ImageView checkView, LinearLayout contentLayout, RelativeLayout startLayout, RelativeLayout endLayout, TextView titleView, TextView descriptionView, TextView priceView, TextView badgeView) {
        this.rootView = rootView;
        this.productLayout = productLayout;
        this.iconView = iconView;
        this.checkView = checkView;
        this.contentLayout = contentLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.badgeView = badgeView;
    }

    /**
     * Lookups run productLayout, productIcon, checkView, contentLayout, startLayout, endLayout,
     * productTitle, descriptionView, productPrice, badgeView. Several fields use ids with
     * different names: iconView uses productIcon, titleView productTitle and priceView
     * productPrice, so renaming an id means changing it here.
     */
    public static ItemIapProductBinding bind(View view) {
        int id = FrameworkIds.productLayout;
        // id starts as productLayout's id, so a failure of this first lookup reaches the throw
        // with no else branch.
        ConstraintLayout productLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (productLayout != null) {
            int iconViewId = FrameworkIds.productIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, iconViewId);
            if (iconView != null) {
                int checkViewId = FrameworkIds.checkView;
                ImageView checkView = (ImageView) ViewBindings.findChildViewById(view, checkViewId);
                if (checkView != null) {
                    int contentLayoutId = FrameworkIds.contentLayout;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, contentLayoutId);
                    if (contentLayout != null) {
                        int startLayoutId = FrameworkIds.startLayout;
                        RelativeLayout startLayout = (RelativeLayout) ViewBindings.findChildViewById(view, startLayoutId);
                        if (startLayout != null) {
                            int endLayoutId = FrameworkIds.endLayout;
                            RelativeLayout endLayout = (RelativeLayout) ViewBindings.findChildViewById(view, endLayoutId);
                            if (endLayout != null) {
                                int titleViewId = FrameworkIds.productTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, titleViewId);
                                if (titleView != null) {
                                    int descriptionViewId = FrameworkIds.descriptionView;
                                    TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, descriptionViewId);
                                    if (descriptionView != null) {
                                        int priceViewId = FrameworkIds.productPrice;
                                        TextView priceView = (TextView) ViewBindings.findChildViewById(view, priceViewId);
                                        if (priceView != null) {
                                            int badgeViewId = FrameworkIds.badgeView;
                                            TextView badgeView = (TextView) ViewBindings.findChildViewById(view, badgeViewId);
                                            if (badgeView != null) {
                                                // Reached only when every lookup succeeded; the root
                                                // cast throws ClassCastException if the inflated
                                                // root is not a ConstraintLayout.
                                                return new ItemIapProductBinding((ConstraintLayout) view, productLayout, iconView, checkView, contentLayout, startLayout, endLayout, titleView, descriptionView, priceView, badgeView);
                                            }
                                            id = badgeViewId;
                                        } else {
                                            id = priceViewId;
                                        }
                                    } else {
                                        id = descriptionViewId;
                                    }
                                } else {
                                    // Each else branch records the id that failed at its own
                                    // depth. For example, if the first six children exist but
                                    // productTitle is missing, id becomes titleViewId, and
                                    // descriptionView, productPrice and badgeView are never looked
                                    // up.
                                    id = titleViewId;
                                }
                            } else {
                                id = endLayoutId;
                            }
                        } else {
                            id = startLayoutId;
                        }
                    } else {
                        id = contentLayoutId;
                    }
                } else {
                    id = checkViewId;
                }
            } else {
                id = iconViewId;
            }
        }
        // Only one child can be named per failure, so a layout missing several views reports them
        // one at a time, first in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent and no attachment, for callers that add the view themselves.
     */
    public static ItemIapProductBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so inflate returns the item root for bind. The parent's
     * addView runs only when attachToParent is true, which requires viewGroup to be non-null.
     */
    public static ItemIapProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(FrameworkLayouts.itemIapProduct, viewGroup, false);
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
