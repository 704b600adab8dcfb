/*
 * Binds the sheetChooseApp layout: a RelativeLayout root holding a close button, a title text and
 * two LinearLayouts. The inflate overloads build the tree from that layout and pass it to bind.
 * bind looks up the four children in a fixed order and either returns a binding holding all of
 * them or throws. Each child field is set once in the private constructor and is final.
 */
package com.github.dhaval2404.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import picker.PickerIds;
import picker.PickerLayouts;

public final class SheetChooseAppBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageButton closeButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView titleView;

    private SheetChooseAppBinding(RelativeLayout rootView, ImageButton closeButton, LinearLayout firstLayout, LinearLayout secondLayout, TextView titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
    }

    /**
     * Lookups run closeButton, firstLayout, secondLayout, titleView, and each else branch records
     * the id that just failed, so only the first missing view is named. If closeButton is absent,
     * id keeps its initial value and the message names closeButton.
     */
    public static SheetChooseAppBinding bind(View view) {
        int id = PickerIds.closeButton;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            int firstLayoutId = PickerIds.firstLayout;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, firstLayoutId);
            if (firstLayout != null) {
                int secondLayoutId = PickerIds.secondLayout;
                LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, secondLayoutId);
                if (secondLayout != null) {
                    int titleViewId = PickerIds.titleView;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, titleViewId);
                    if (titleView != null) {
                        return new SheetChooseAppBinding((RelativeLayout) view, closeButton, firstLayout, secondLayout, titleView);
                    }
                    id = titleViewId;
                } else {
                    id = secondLayoutId;
                }
            } else {
                id = firstLayoutId;
            }
        }
        // Reached only when a lookup returned null; the numeric id is resolved through the view's
        // Resources to a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SheetChooseAppBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SheetChooseAppBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches directly; attaching happens through addView, so a null
        // viewGroup with attachToParent true fails there.
        View inflate = layoutInflater.inflate(PickerLayouts.sheetChooseApp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
