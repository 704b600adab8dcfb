/*
 * Binds the item_region layout: a ConstraintLayout root containing a selection ImageView
 * (imgSelect) and a TextView (tvContinent). Both are required. These IDs also appear in
 * ItemContinent2Binding, but this layout has no continent image or RelativeLayout. Bind is the
 * only route to an instance and rejects a layout lacking either ID.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView continentName;

  private ItemRegionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectImage,
      @NonNull TextView continentName) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.continentName = continentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, serves only for layout params during inflation. Attaching is left to
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Looks up imgSelect first. If it is missing, id stays R.id.imgSelect and tvContinent is not
    // searched.
    missingId: {
      id = R.id.imgSelect;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tvContinent;
      TextView continentName = ViewBindings.findChildViewById(rootView, id);
      if (continentName == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound view's class is not ConstraintLayout.
      return new ItemRegionBinding((ConstraintLayout) rootView, selectImage, continentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
