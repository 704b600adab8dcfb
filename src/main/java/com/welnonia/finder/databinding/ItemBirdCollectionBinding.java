/*
 * Holds the three required child views of the item_bird_collection layout (a shaped thumbnail and
 * two text views) under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up each child by ID once. Callers then read the public final fields instead of searching the
 * tree again. If the layout lacks any of the three IDs, bind throws rather than returning a partly
 * filled holder.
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

public final class ItemBirdCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumb;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemBirdCollectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBirdCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params for
    // the root, and attaching happens in the explicit addView below. When attachToParent is true,
    // parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_bird_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirdCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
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

      return new ItemBirdCollectionBinding((ConstraintLayout) rootView, thumb, description, title);
    }
    // Converts the numeric ID into its resource name in package:type/entry form. For example, if
    // ivThumb and tvDescription are found but tvTitle is not, id is still R.id.tvTitle, so the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
