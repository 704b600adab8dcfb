package app.di;

import android.content.Context;

/**
 * What ContextAndTrackerFactory builds: a context with the recorder it tracks.
 */
public final class Tracker {
    final Context context;
    final Recorder recorder;

    public Tracker(Context context, Recorder recorder) {
        this.context = context;
        this.recorder = recorder;
    }
}
