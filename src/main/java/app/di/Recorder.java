package app.di;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * What ContextAndStoreFactory builds: a context with its two clocks, settings first.
 */
public final class Recorder {
    final Context context;
    final Clock settings;
    final Clock config;

    public Recorder(Context context, Clock settings, Clock config) {
        this.context = context;
        this.settings = settings;
        this.config = config;
    }
}
