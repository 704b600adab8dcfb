/*
 * Holds the item_list_library layout's four required children under a ConstraintLayout root: a
 * CardView, an ImageView and two TextViews for name and type. It extends the ItemLibraryBinding
 * set of IDs with tvType. The inflate overloads and bind together guarantee that every public
 * field is non-null on any returned instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;

public final class ItemListLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  private ItemListLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView nameImage, @NonNull TextView name, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nameImage = nameImage;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params without
    // attaching. The explicit addView below attaches only on request and requires a non-null
    // parent then.
    View root = inflater.inflate(R.layout.item_list_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLibraryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The four lookups run cardView, imgName, tvName, tvType. If tvName and tvType were both
    // absent, the break happens at tvName, so only R.id.tvName is reported and tvType is never
    // looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgName;
      ImageView nameImage = ViewBindings.findChildViewById(rootView, id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so other root classes fail here with
      // ClassCastException.
      return new ItemListLibraryBinding((ConstraintLayout) rootView, cardView, nameImage, name,
          type);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
