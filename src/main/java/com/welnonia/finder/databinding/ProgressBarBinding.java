/*
 * Wraps the progress_bar layout, whose root is a RelativeLayout, without looking up any children;
 * inflate creates the views and passes them to bind, which only checks and casts the root.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnonia.sound.finder.R;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ProgressBarBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the view is added to parent just after,
        // so parent must not be null in that case.
        View view = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly with the message "rootView", since the cast below would
        // let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ProgressBarBinding((RelativeLayout) rootView);
    }
}
