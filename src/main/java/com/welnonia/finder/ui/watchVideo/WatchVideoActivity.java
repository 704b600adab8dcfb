/*
 * Shows one bird video in an embedded YouTube player. onCreate reads a BirdVideo from the intent
 * and closes the screen if it is absent. Otherwise playVideo registers the player view with the
 * lifecycle and adds a ready listener. That listener loads the video, installs the library's
 * default player UI and then attaches the full-screen listener. Entering or leaving full screen
 * switches the requested orientation and hides or shows the FullscreenController. Back first
 * leaves full screen. The view model is created lazily through Koin, and the binding is bound by
 * reflection to the layout given to the base constructor.
 */
package com.welnonia.finder.ui.watchVideo;

import android.content.pm.ActivityInfo;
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

import org.koin.core.scope.Scope;
import kotlin.reflect.KProperty;
import app.media.FullscreenController;
import kotlin.Lazy;
import kotlin.Unit;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

public final class WatchVideoActivity extends BaseActivity {

  /**
   * Property metadata for the binding delegate; entry 0 is the binding property that getBinding()
   * passes in.
   */
  static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(
      new PropertyReference1Impl(WatchVideoActivity.class, "binding",
          "getBinding()Lcom/welnonia/finder/databinding/ActivityWatchVideoBinding;", 0))};

  public static final Companion Companion = new Companion(null);

  /**
   * Nothing is created until the first getValue(). The instance then sits in the activity's
   * ViewModelStore, which survives configuration changes such as the rotations that full screen
   * requests.
   */
  private final Lazy<WatchVideoViewModel> viewModel;
  /**
   * Hidden on entering full screen and shown again on leaving it.
   */
  private final FullscreenController orientationHelper;

  private final ViewBindingProperty bindingDelegate;

  public ActivityWatchVideoBinding getBinding() {
    return (ActivityWatchVideoBinding) this.bindingDelegate.getValue(this,
        bindingProperties[0]);
  }

  /**
   * Returns the player view's result for adding the listener. It is only called from onReady,
   * after the custom player UI is in place.
   */
  private final boolean setupFullscreen() {
    return this.getBinding().videoPlayerView.addFullScreenListener(
        new YouTubePlayerFullScreenListener() {
          // Leaving fullscreen: portrait orientation, controller shown again
          @Override
          public void onYouTubePlayerExitFullScreen() {
            WatchVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WatchVideoActivity.this.orientationHelper.show();
          }

          // Entering fullscreen: landscape orientation, controller hidden
          @Override
          public void onYouTubePlayerEnterFullScreen() {
            WatchVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            WatchVideoActivity.this.orientationHelper.hide();
          }
        });
  }

  @Override
  public WatchVideoViewModel getViewModel() {
    return this.viewModel.getValue();
  }

  /**
   * Registering the view as a lifecycle observer lets it receive the activity's lifecycle events.
   * The video loads only from the ready callback, because the player cannot take commands before
   * then.
   */
  private final boolean playVideo(BirdVideo videoItem) {
    YouTubePlayerView playerView = this.getBinding().videoPlayerView;
    Lifecycle lifecycle = this.getLifecycle();
    lifecycle.addObserver(playerView);
    return playerView.addYouTubePlayerListener(
        new AbstractYouTubePlayerListener() {
          @Override
          public void onReady(YouTubePlayer youTubePlayer) {
            // Throws if the library ever passes a null player.
            Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
            super.onReady(youTubePlayer);
            // Loads the video by its YouTube id and starts it at 0 seconds.
            youTubePlayer.loadVideo(videoItem.getYtId(), 0.0F);
            // The library's player UI: its full-screen button drives the listener set below.
            playerView.setCustomPlayerUi(new DefaultPlayerUiController(playerView, youTubePlayer).getRootView());
            // The full-screen listener is attached only after the default UI exists.
            WatchVideoActivity.this.setupFullscreen();
          }
        });
  }

  /**
   * If the player is full screen, back leaves full screen and the screen stays open. Otherwise
   * back behaves as normal.
   */
  public void onBackPressed() {
    if (this.getBinding().videoPlayerView
        .isFullScreen()) {
      this.getBinding().videoPlayerView
          .exitFullScreen();
    } else {
      super.onBackPressed();
    }

  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when the intent carries no BirdVideo under this exact key, and then the screen closes.
    BirdVideo video = this.getIntent()
        .getParcelableExtra("com.fxc.a160_birdidentifier.ui.watchVideo.EXTRA_VIDEO");
    if (video != null) {
      this.playVideo(video);
    } else {
      // finish() does not return at once, so the back-button listener below is still set.
      this.finish();
    }

    // The on-screen back button closes the activity directly and skips the full-screen check in
    // onBackPressed.
    this.getBinding().btnBack.setOnClickListener(
        (v) -> {
          onBackClicked(this, v);
        });
  }

  private static final void onBackClicked(WatchVideoActivity activity, View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }

  /**
   * Everything here is wiring done before onCreate. The view model and binding stay lazy until
   * first read.
   */
  public WatchVideoActivity() {
    super(com.welnonia.sound.finder.R.layout.activity_watch_video);
    // The activity's Koin scope resolves the view model's dependencies.
    Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
    // No qualifier and no parameter supplier are passed, so Koin uses the default definition.
    ViewModelFactory factory = new ViewModelFactory(this, null, null, scope);
    this.viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(WatchVideoViewModel.class),
        new ViewModelStoreProvider(this),
        factory);
    // CreateMethod.BIND binds to the view set from the layout rather than inflating a new one. The
    // trailing lambda is a no-op callback.
    this.bindingDelegate = by.kirich1409.viewbindingdelegate.ReflectionActivityViewBindings.inflateViewBindingActivity(this,
        ActivityWatchVideoBinding.class, by.kirich1409.viewbindingdelegate.CreateMethod.BIND, binding -> Unit.INSTANCE);
    this.orientationHelper =
        new FullscreenController(this);
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
}
