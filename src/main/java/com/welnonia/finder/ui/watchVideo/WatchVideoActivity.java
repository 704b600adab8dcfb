package com.welnonia.finder.ui.watchVideo;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.welnonia.finder.base.BaseActivity;
import com.welnonia.finder.data.model.BirdVideo;
import com.welnonia.finder.databinding.ActivityWatchVideoBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import ke.Scope;
import kotlin.reflect.KProperty;
import p3.WatchVideoViewModel;
import app.media.FullscreenController;
import kotlin.Lazy;
import ya.YouTubePlayer;
import za.AbstractYouTubePlayerListener;
import za.c_2;

/**
 * Screen that plays one YouTube video passed in the launching intent. Fullscreen switches the
 * screen orientation, and back leaves fullscreen before it closes the screen.
 */
public final class WatchVideoActivity extends BaseActivity<WatchVideoViewModel> {

  /**
   * Property handle passed to the binding delegate on every read. getBinding() relies on index 0.
   */
  static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(
      new PropertyReference1Impl(WatchVideoActivity.class, "binding",
          "getBinding()Lcom/welnonia/finder/databinding/ActivityWatchVideoBinding;", 0))};

  public static final Companion Companion = new Companion(null);

  private final Lazy<WatchVideoViewModel> viewModel;
  private final FullscreenController orientationHelper;

  /**
   * Binds to the layout passed to super(), so ActivityWatchVideoBinding must match
   * activity_watch_video.
   */
  private final ViewBindingProperty binding$delegate;

  public ActivityWatchVideoBinding getBinding() {
    return (ActivityWatchVideoBinding) this.binding$delegate.getValue(this,
        bindingProperties[0]);
  }

  private final boolean setupFullscreen() {
    return this.getBinding().videoPlayerView.f(
        new c_2() {
          // Leaving fullscreen: portrait orientation, controller shown again
          @Override
          public void i() {
            WatchVideoActivity.this.setRequestedOrientation(1);
            WatchVideoActivity.this.orientationHelper.show();
          }

          // Entering fullscreen: landscape orientation, controller hidden
          @Override
          public void n() {
            WatchVideoActivity.this.setRequestedOrientation(0);
            WatchVideoActivity.this.orientationHelper.hide();
          }
        });
  }

  @Override
  public WatchVideoViewModel getViewModel() {
    return (WatchVideoViewModel) this.viewModel.getValue();
  }

  /**
   * The player view is added as a lifecycle observer so it receives this activity's lifecycle
   * events.
   */
  private final boolean playVideo(BirdVideo videoItem) {
    YouTubePlayerView playerView = this.getBinding().videoPlayerView;
    Lifecycle lifecycle = this.getLifecycle();
    lifecycle.addObserver(playerView);
    return playerView.g(
        new AbstractYouTubePlayerListener() {
          @Override
          public void m(YouTubePlayer youTubePlayer) {
            Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
            super.m(youTubePlayer);
            // Passes the video's YouTube id with 0.0F. Fullscreen handling is set up only after
            // this callback fires, not in onCreate.
            youTubePlayer.h(videoItem.getYtId(), 0.0F);
            WatchVideoActivity.this.setupFullscreen();
          }
        });
  }

  /**
   * If the player view's i() returns true, back calls h() and the screen stays open. Otherwise
   * back behaves as normal.
   */
  public void onBackPressed() {
    if (this.getBinding().videoPlayerView
        .i()) {
      this.getBinding().videoPlayerView
          .h();
    } else {
      super.onBackPressed();
    }

  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Callers must use this exact key. getParcelableExtra gives null if the extra is missing, so
    // the screen finishes without playing.
    BirdVideo video = (BirdVideo) this.getIntent()
        .getParcelableExtra("com.fxc.a160_birdidentifier.ui.watchVideo.EXTRA_VIDEO");
    if (video != null) {
      this.playVideo(video);
    } else {
      this.finish();
    }

    // Still set on the finish() path because there is no early return. This button calls finish()
    // directly and skips the check in onBackPressed.
    this.getBinding().btnBack.setOnClickListener(
        (v) -> {
          onBackClicked(this, v);
        });
  }

  private static final void onBackClicked(WatchVideoActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finish();
  }

  public WatchVideoActivity() {
    super(com.welnonia.sound.finder.R.layout.activity_watch_video);
    Scope scope = rd.a_2.a(this);
    ViewModelFactory factory = new ViewModelFactory(this, null, null, scope);
    // The ViewModel is built lazily on the first getViewModel() call. The constructor only stores
    // the lazy.
    ViewModelLazy viewModel$iv = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(WatchVideoViewModel.class),
        new ViewModelStoreProvider(this),
        factory);
    this.viewModel = viewModel$iv;
    this.binding$delegate = by.kirich1409.viewbindingdelegate.e_2.a(this,
        ActivityWatchVideoBinding.class, by.kirich1409.viewbindingdelegate.c_2.BIND);
    this.orientationHelper =
        new FullscreenController(this);
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

  }
}
