/*
 * Wraps the views of R.layout.activity_watch_video, an ImageButton and a YouTubePlayerView from
 * the android-youtube-player library, in typed final fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind requires both children and builds the binding through
 * the private constructor, and getRoot returns the root they sit under.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnonia.sound.finder.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityWatchVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final YouTubePlayerView videoPlayerView;

    private ActivityWatchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
            @NonNull YouTubePlayerView videoPlayerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached even when attaching is requested, because addView below
        // does the attaching. That step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_watch_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatchVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btnBack is checked first, so if both views are missing the error names btnBack.
            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.videoPlayerView;
            // The cast ties this binding to the player library's view class; a different view type
            // under this ID throws ClassCastException.
            YouTubePlayerView videoPlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            return new ActivityWatchVideoBinding((ConstraintLayout) rootView, btnBack, videoPlayerView);
        }
        // When this line runs, id still holds the ID whose lookup returned null, since every
        // successful path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
