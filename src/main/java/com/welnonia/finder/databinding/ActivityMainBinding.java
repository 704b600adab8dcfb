/*
 * Gives typed access to the main layout's title, premium and scanner images, pager and bottom
 * navigation. inflate creates the layout and bind resolves each of these five views by id, so a
 * binding exists only when all of them are present.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnonia.sound.finder.R;

/**
 * Holds the views of R.layout.activity_main that the screen uses.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgScanner;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BottomNavigationView bottomBar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView imgPremium, @NonNull ImageView imgScanner, @NonNull ViewPager2 viewPager, @NonNull BottomNavigationView bottomBar) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.imgPremium = imgPremium;
    this.imgScanner = imgScanner;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds the root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by addView only on request, so the returned view
    // is always the layout root that bind casts. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required child view that is missing.
    int id;
    // Lookups run in declaration order and id is updated before each one, so the error names only
    // the first absent view. For example, if imgScanner and bottomBar are both gone, the message
    // names imgScanner.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgScanner;
      ImageView imgScanner = ViewBindings.findChildViewById(rootView, id);
      if (imgScanner == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, otherwise the cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, tvTitle, imgPremium, imgScanner, viewPager, bottomBar);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
