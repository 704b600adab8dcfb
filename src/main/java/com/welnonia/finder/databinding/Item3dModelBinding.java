/*
 * Binds R.layout.item_3d_model to three typed view fields, a CardView, an ImageView and a
 * TextView, under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child and builds the binding through the private constructor only if all three are found. A
 * missing child raises an exception naming its ID, so a binding's fields are never null.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnonia.sound.finder.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class Item3dModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvName;

    private Item3dModelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView ivThumb, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3dModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3dModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that the root's layout params fit that parent type.
        // attachToParent is handled separately by addView, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_3d_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3dModelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cardView is looked up first, then ivThumb, then tvName. The first one missing is the
            // one named in the error.
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the item layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException here.
            return new Item3dModelBinding((ConstraintLayout) rootView, cardView, ivThumb, tvName);
        }
        // id still holds the failed lookup's ID, for example R.id.ivThumb when only the image is
        // absent, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
