/*
 * Switches an activity between an immersive full-screen mode and a normal mode, and hides or shows
 * a fixed set of views together with the system bars. hide() sets the immersive flags on the
 * window's decor view and sets each view GONE. show() replaces those flags with layout-stable
 * alone and sets each view VISIBLE. If no views are passed, only the system UI changes.
 */
package app.media;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenController {
    private final Activity activity;
    private final View[] views;

    public FullscreenController(Activity activity, View... views) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(views, "views");
        this.activity = activity;
        this.views = views;
    }

    private final void applyImmersiveFlags(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private final void applyStableLayout(View view) {
        // setSystemUiVisibility replaces the whole flag set, so this also clears the full-screen
        // and hide-navigation flags that hide() set.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public final void hide() {
        View decorView = this.activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "context.window.decorView");
        applyImmersiveFlags(decorView);
        for (View view : this.views) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public final void show() {
        View decorView = this.activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "context.window.decorView");
        applyStableLayout(decorView);
        for (View view : this.views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }
}
