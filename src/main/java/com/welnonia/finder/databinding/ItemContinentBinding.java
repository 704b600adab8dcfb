/*
 * Holds the item_continent layout's required children (a continent image, the RelativeLayout
 * around it and a name TextView) beneath a LinearLayout root. The inflate overloads produce the
 * view and hand it to bind, which resolves all three IDs. Bind either returns a complete holder or
 * throws.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;

public final class ItemContinentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView continentImage;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView continentName;

  private ItemContinentBinding(@NonNull LinearLayout rootView, @NonNull ImageView continentImage,
      @NonNull RelativeLayout imageLayout, @NonNull TextView continentName) {
    this.rootView = rootView;
    this.continentImage = continentImage;
    this.imageLayout = imageLayout;
    this.continentName = continentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent contributes only layout params. Attaching happens
    // once, via addView, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_continent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The order of the checks decides which ID is reported. For instance, if imgContinent exists
    // but rlImage does not, id equals R.id.rlImage when control leaves the block.
    missingId: {
      id = R.id.imgContinent;
      ImageView continentImage = ViewBindings.findChildViewById(rootView, id);
      if (continentImage == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tvContinent;
      TextView continentName = ViewBindings.findChildViewById(rootView, id);
      if (continentName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind cannot accept a root of another class.
      return new ItemContinentBinding((LinearLayout) rootView, continentImage, imageLayout,
          continentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
