/*
 * Binds the item_country layout: a ConstraintLayout root with a CardView, an SVGImageView flag, a
 * selection ImageView and two TextViews for name and species. The two inflate overloads differ
 * only in whether a parent is supplied. Both end in bind, which checks the five IDs in turn and
 * builds the holder only when all are found.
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
import com.caverock.androidsvg.SVGImageView;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SVGImageView flagImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView species;

  private ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull SVGImageView flagImage, @NonNull ImageView selectImage, @NonNull TextView name,
      @NonNull TextView species) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flagImage = flagImage;
    this.selectImage = selectImage;
    this.name = name;
    this.species = species;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the root. Attaching is left to the
    // addView below, which dereferences parent, so attachToParent true with a null parent cannot
    // succeed.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The lookups go cardView, imgFlag, imgSelect, tvName, tvSpecies. If the first three are found
    // but tvName is absent, id is R.id.tvName at the break, and tvSpecies is never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      SVGImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView species = ViewBindings.findChildViewById(rootView, id);
      if (species == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a root of any other class ends in ClassCastException
      // rather than the missing-view exception.
      return new ItemCountryBinding((ConstraintLayout) rootView, cardView, flagImage, selectImage,
          name, species);
    }
    // Produces the resource name of the last ID tried, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
