/*
 * Wraps the dialogChooseApp layout so callers reach its LinearLayout root and two child
 * LinearLayouts through fields instead of repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind, which resolves the children and creates the instance. bind can also be
 * called directly on a tree inflated elsewhere.
 */
package com.github.dhaval2404.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import picker.PickerIds;
import picker.PickerLayouts;

public final class DialogChooseAppBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    private DialogChooseAppBinding(LinearLayout rootView, LinearLayout firstLayout, LinearLayout secondLayout) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * Resolves firstLayout, then secondLayout, and id ends up holding the first one not found. For
     * example, a tree with firstLayout but no secondLayout reaches the throw with id set to
     * secondLayoutId, so the message names secondLayout.
     */
    public static DialogChooseAppBinding bind(View view) {
        int id = PickerIds.firstLayout;
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (firstLayout != null) {
            int secondLayoutId = PickerIds.secondLayout;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, secondLayoutId);
            if (secondLayout != null) {
                return new DialogChooseAppBinding((LinearLayout) view, firstLayout, secondLayout);
            }
            id = secondLayoutId;
        }
        // If the first lookup fails, id still holds its initial value, so the message names
        // firstLayout; the view's Resources turn the numeric id into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogChooseAppBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches with addView afterwards, so viewGroup
     * must be non-null when attachToParent is true.
     */
    public static DialogChooseAppBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(PickerLayouts.dialogChooseApp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
