/*
 * Wraps the item_image layout, whose ConstraintLayout root must contain one ShapeableImageView
 * with ID ivThumb. It uses the same thumbnail ID as the bird item holders but carries no text
 * views.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumb;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflation: the parent only lends layout params, and addView
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Reports the ID of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.ivThumb;
      ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // If the bound view is not a ConstraintLayout, this cast throws ClassCastException even
      // though ivThumb was found.
      return new ItemImageBinding((ConstraintLayout) rootView, thumb);
    }
    // On a missing ivThumb, id still holds R.id.ivThumb, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
