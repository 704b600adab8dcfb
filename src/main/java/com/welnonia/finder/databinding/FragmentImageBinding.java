/*
 * Binds the single ImageView of R.layout.fragment_image, imgStone, under a ConstraintLayout root.
 * The inflate overloads inflate the layout and pass it to bind, which requires imgStone before
 * calling the private constructor.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnonia.sound.finder.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgStone;

    private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgStone) {
        this.rootView = rootView;
        this.imgStone = imgStone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and remains detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child, so any failure in bind reports this ID.
            id = R.id.imgStone;
            ImageView imgStone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStone == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentImageBinding((ConstraintLayout) rootView, imgStone);
        }
        // This runs only when imgStone is absent; the message then carries its resource name, of
        // the form package:id/imgStone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
