/*
 * Binds the item_bird_net layout to typed references: a ShapeableImageView thumbnail plus
 * description and title text views, all under a ConstraintLayout root. It looks up the same three
 * IDs as ItemBirdCollectionBinding but inflates a different layout. Every path to an instance goes
 * through bind, so each field is non-null once the object exists.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBirdNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumb;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemBirdNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView thumb, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirdNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirdNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately means the root is
    // attached at most once. The one-argument overload passes a null parent, so the root gets no
    // container layout params.
    View root = inflater.inflate(R.layout.item_bird_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirdNetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labeled block lets a failed lookup skip the return. The variable id keeps the ID that
    // was just searched for, and the message below reports it.
    missingId: {
      id = R.id.ivThumb;
      ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ItemBirdNetBinding((ConstraintLayout) rootView, thumb, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
