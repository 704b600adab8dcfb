package app.ui;

import android.os.SystemClock;
import android.view.View;

import gc.n_2;

import vb.w_2;

public final class DebouncedClickListener implements View.OnClickListener {
    private final fc.l_2<View, w_2> action;
    private final int intervalMillis;
    private long lastClickTime;

    public DebouncedClickListener(int intervalMillis, fc.l_2<? super View, w_2> onSafeClick) {
        n_2.f(onSafeClick, "onSafeClick");
        this.intervalMillis = intervalMillis;
        this.action = (fc.l_2<View, w_2>) onSafeClick;
    }

    @Override
    public void onClick(View view) {
        n_2.f(view, "v");
        // Drops clicks that arrive within intervalMillis of the last accepted click. Dropped
        // clicks do not restart the window. elapsedRealtime is unaffected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < ((long) this.intervalMillis)) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(view);
    }
}
