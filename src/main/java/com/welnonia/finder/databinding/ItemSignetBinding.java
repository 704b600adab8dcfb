/*
 * Wraps the item_signet layout, whose ConstraintLayout root must hold one SVGImageView with ID
 * imgSignet. Both inflate overloads lead to bind, which returns the holder or throws if that view
 * is absent.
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
import com.caverock.androidsvg.SVGImageView;

public final class ItemSignetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGImageView signetImage;

  private ItemSignetBinding(@NonNull ConstraintLayout rootView, @NonNull SVGImageView signetImage) {
    this.rootView = rootView;
    this.signetImage = signetImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the addView call does so and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_signet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignetBinding bind(@NonNull View rootView) {
    // Reports the ID of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.imgSignet;
      SVGImageView signetImage = ViewBindings.findChildViewById(rootView, id);
      if (signetImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another class fails here with
      // ClassCastException.
      return new ItemSignetBinding((ConstraintLayout) rootView, signetImage);
    }
    // When imgSignet is missing, id still holds R.id.imgSignet, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
