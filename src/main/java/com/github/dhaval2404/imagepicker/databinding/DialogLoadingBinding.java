/*
 * Binds the dialogLoading layout, whose RelativeLayout root exposes no child views, so bind only
 * checks the root and casts it.
 */
package com.github.dhaval2404.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import picker.PickerLayouts;

import java.util.Objects;

public final class DialogLoadingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private DialogLoadingBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static DialogLoadingBinding bind(View view) {
        // A null view fails here with the message "rootView"; a non-null view that is not a
        // RelativeLayout fails on the cast below instead.
        Objects.requireNonNull(view, "rootView");
        return new DialogLoadingBinding((RelativeLayout) view);
    }

    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to inflation, and it is used as the parent for addView only when
     * attachToParent is true.
     */
    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(PickerLayouts.dialogLoading, viewGroup, false);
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
