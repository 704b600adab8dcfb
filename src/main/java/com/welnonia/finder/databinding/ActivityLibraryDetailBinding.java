/*
 * Gives typed access to the views of the library detail layout. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id. bind either returns a binding
 * that keeps all ten views or throws an error naming the first one it could not find. The root
 * must be a ConstraintLayout, and every field is non-null once a binding exists, so callers reach
 * views without further lookups.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.welnonia.sound.finder.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of R.layout.activity_library_detail that the screen uses.
 */
public final class ActivityLibraryDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final RelativeLayout rlDistribute;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityLibraryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull RelativeLayout rlInfo, @NonNull TextView tvInfo, @NonNull RelativeLayout rlDistribute, @NonNull TextView tvDistribute, @NonNull SwipeRefreshLayout swipeLayout, @NonNull ViewPager2 viewPager, @NonNull BlurView blurView, @NonNull ImageView imgPremium, @NonNull FrameLayout bannerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rlInfo = rlInfo;
    this.tvInfo = tvInfo;
    this.rlDistribute = rlDistribute;
    this.tvDistribute = tvDistribute;
    this.swipeLayout = swipeLayout;
    this.viewPager = viewPager;
    this.blurView = blurView;
    this.imgPremium = imgPremium;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout root itself, which bind needs.
    // The optional attach is done afterwards by addView, so passing attachToParent as true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_library_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryDetailBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required child view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // For example, if tvInfo is absent the search stops there and the message names tvInfo, even
    // if later views are absent too.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.rlDistribute;
      RelativeLayout rlDistribute = ViewBindings.findChildViewById(rootView, id);
      if (rlDistribute == null) {
        break missingId;
      }

      id = R.id.tvDistribute;
      TextView tvDistribute = ViewBindings.findChildViewById(rootView, id);
      if (tvDistribute == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityLibraryDetailBinding((ConstraintLayout) rootView, toolbar, rlInfo, tvInfo, rlDistribute, tvDistribute, swipeLayout, viewPager, blurView, imgPremium, bannerView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
