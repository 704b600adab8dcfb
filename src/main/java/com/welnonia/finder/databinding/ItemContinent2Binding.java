/*
 * Binds the item_continent_2 layout, a LinearLayout root holding four required children: two
 * ImageViews, a RelativeLayout and a TextView. It matches ItemContinentBinding except for the
 * extra imgSelect image. The public final fields are set only through bind, which checks every ID
 * before the constructor runs, so none of them is ever null.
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

public final class ItemContinent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView continentImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView continentName;

  private ItemContinent2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView continentImage, @NonNull ImageView selectImage,
      @NonNull RelativeLayout imageLayout, @NonNull TextView continentName) {
    this.rootView = rootView;
    this.continentImage = continentImage;
    this.selectImage = selectImage;
    this.imageLayout = imageLayout;
    this.continentName = continentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the explicit addView
    // does it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_continent_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinent2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The lookups run in a fixed order: imgContinent, imgSelect, rlImage, tvContinent. If both
    // imgSelect and tvContinent were missing, id would be R.id.imgSelect at the break, so only
    // that name would be reported.
    missingId: {
      id = R.id.imgContinent;
      ImageView continentImage = ViewBindings.findChildViewById(rootView, id);
      if (continentImage == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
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

      // Requires the bound view to be a LinearLayout; any other root class causes a
      // ClassCastException.
      return new ItemContinent2Binding((LinearLayout) rootView, continentImage, selectImage,
          imageLayout, continentName);
    }
    // Turns the integer ID into a readable resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
