/*
 * Click listener that runs the given action at most once per interval, measured on the
 * elapsedRealtime clock. Clicks that come sooner are dropped.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DebouncedClickListener implements View.OnClickListener {
    private final kotlin.jvm.functions.Function1<View, Unit> action;
    private final int intervalMillis;
    private long lastClickTime;

    public DebouncedClickListener(int intervalMillis, kotlin.jvm.functions.Function1<? super View, Unit> onSafeClick) {
        Intrinsics.checkNotNullParameter(onSafeClick, "onSafeClick");
        this.intervalMillis = intervalMillis;
        this.action = (kotlin.jvm.functions.Function1<View, Unit>) onSafeClick;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Dropped clicks do not move lastClickTime. With 500 ms, clicks at 10 000, 10 300 and 10
        // 600 ms run, skip and run.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(view);
    }
}
