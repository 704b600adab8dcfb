/*
 * Binds the itemIapInfo layout, a ConstraintLayout root with an icon ImageView and a TextView
 * found under the ids infoIcon and infoText. inflate builds the tree and calls bind, and bind can
 * also wrap an existing tree.
 */
package com.welnonia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import framework.FrameworkIds;
import framework.FrameworkLayouts;

public final class ItemIapInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconView;
    public final TextView textView;

    private ItemIapInfoBinding(ConstraintLayout rootView, ImageView iconView, TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Looks up infoIcon first, then infoText. If the icon is absent, the text is never searched
     * and the message names infoIcon; if only the text is absent, id is switched to infoText
     * before throwing.
     */
    public static ItemIapInfoBinding bind(View view) {
        int id = FrameworkIds.infoIcon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            int textViewId = FrameworkIds.infoText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, textViewId);
            if (textView != null) {
                return new ItemIapInfoBinding((ConstraintLayout) view, iconView, textView);
            }
            id = textViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemIapInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the item root, which bind needs. addView attaches
     * it afterwards only on request and requires a non-null viewGroup.
     */
    public static ItemIapInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(FrameworkLayouts.itemIapInfo, viewGroup, false);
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
