/*
 * Gives typed access to the views of the list library layout. inflate builds the layout, and bind
 * finds the toolbar, title, list and banner container by id. If any of them is absent, bind throws
 * with the name of the first absent id.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnonia.sound.finder.R;

/**
 * Holds the views of R.layout.activity_list_library that the screen uses.
 */
public final class ActivityListLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final FrameLayout bannerView;

  private ActivityListLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull RecyclerView rvLibrary, @NonNull FrameLayout bannerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.rvLibrary = rvLibrary;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add the returned root where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind always
    // receives the inflated root. Attaching afterwards then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListLibraryBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required child view that is missing.
    int id;
    // id is set before every lookup, so after a break it names the view that was not found. For
    // example, with rvLibrary absent the message names rvLibrary and bannerView is never looked
    // up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvLibrary;
      RecyclerView rvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout root to be a ConstraintLayout.
      return new ActivityListLibraryBinding((ConstraintLayout) rootView, toolbar, tvTitle, rvLibrary, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these views fails at bind time with a NullPointerException instead
    // of later, at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
