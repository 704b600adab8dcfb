/*
 * Binds the activitySubscription layout to final fields: a ScrollView root with an image, three
 * LinearLayout sections, a RecyclerView and four TextViews. Callers either inflate, which builds
 * the tree from FrameworkLayouts.activitySubscription and then binds it, or call bind on a tree
 * they already have. bind checks the nine children one by one in declaration order and builds the
 * binding only if every one is found. Otherwise it throws, naming the first absent view. The
 * fields are set once in the private constructor and never reassigned.
 */
package com.welnonia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import framework.FrameworkIds;
import framework.FrameworkLayouts;

public final class ActivitySubscriptionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; typed as ScrollView because bind casts the passed
     * view to that type.
     */
    private final ScrollView rootView;
    public final ImageView imageView;
    public final LinearLayout layoutTop;
    public final LinearLayout layoutMiddle;
    public final LinearLayout layoutBottom;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView footerView;

    private ActivitySubscriptionBinding(ScrollView rootView, ImageView imageView, LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView priceView, TextView footerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
    }

    /**
     * Each nested if handles one child: on success it goes one level deeper, and on failure its
     * else branch copies that child's id into id. For example, if imageView, layoutTop and
     * layoutMiddle exist but layoutBottom does not, id becomes layoutBottomId and the later
     * children are never looked up.
     */
    public static ActivitySubscriptionBinding bind(View view) {
        int id = FrameworkIds.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int layoutTopId = FrameworkIds.layoutTop;
            LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(view, layoutTopId);
            if (layoutTop != null) {
                int layoutMiddleId = FrameworkIds.layoutMiddle;
                LinearLayout layoutMiddle = (LinearLayout) ViewBindings.findChildViewById(view, layoutMiddleId);
                if (layoutMiddle != null) {
                    int layoutBottomId = FrameworkIds.layoutBottom;
                    LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, layoutBottomId);
                    if (layoutBottom != null) {
                        int recyclerViewId = FrameworkIds.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recyclerViewId);
                        if (recyclerView != null) {
                            int titleViewId = FrameworkIds.titleView;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, titleViewId);
                            if (titleView != null) {
                                int subtitleViewId = FrameworkIds.subtitleView;
                                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, subtitleViewId);
                                if (subtitleView != null) {
                                    int priceViewId = FrameworkIds.priceView;
                                    TextView priceView = (TextView) ViewBindings.findChildViewById(view, priceViewId);
                                    if (priceView != null) {
                                        int footerViewId = FrameworkIds.footerView;
                                        TextView footerView = (TextView) ViewBindings.findChildViewById(view, footerViewId);
                                        if (footerView != null) {
                                            // The root is cast, not looked up, so a tree whose
                                            // root is not a ScrollView throws ClassCastException
                                            // here even when every child exists.
                                            return new ActivitySubscriptionBinding((ScrollView) view, imageView, layoutTop, layoutMiddle, layoutBottom, recyclerView, titleView, subtitleView, priceView, footerView);
                                        }
                                        id = footerViewId;
                                    } else {
                                        id = priceViewId;
                                    }
                                } else {
                                    id = subtitleViewId;
                                }
                            } else {
                                id = titleViewId;
                            }
                        } else {
                            id = recyclerViewId;
                        }
                    } else {
                        id = layoutBottomId;
                    }
                } else {
                    id = layoutMiddleId;
                }
            } else {
                id = layoutTopId;
            }
        }
        // id here is the first unresolved child, or imageView's id when the very first lookup
        // failed, since id was initialized to it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ActivitySubscriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes attachToRoot false so the returned view is the layout root itself. Attachment, when
     * requested, is done with addView, which needs a non-null viewGroup.
     */
    public static ActivitySubscriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(FrameworkLayouts.activitySubscription, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
