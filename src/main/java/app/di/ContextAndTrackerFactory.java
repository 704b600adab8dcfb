package app.di;

import android.content.Context;

/**
 * Every get() builds a new Tracker and asks the recorder provider again each time.
 */
public final class ContextAndTrackerFactory implements s5.b_2<Tracker> {
    private final ub.a_2<Context> contextProvider;
    private final ub.a_2<Recorder> recorderProvider;

    public ContextAndTrackerFactory(ub.a_2<Context> contextProvider, ub.a_2<Recorder> recorderProvider) {
        this.contextProvider = contextProvider;
        this.recorderProvider = recorderProvider;
    }

    public static ContextAndTrackerFactory create(ub.a_2<Context> contextProvider, ub.a_2<Recorder> recorderProvider) {
        return new ContextAndTrackerFactory(contextProvider, recorderProvider);
    }

    /**
     * The recorder comes in as Object; anything other than a Recorder throws ClassCastException.
     */
    public static Tracker newInstance(Context context, Object recorder) {
        return new Tracker(context, (Recorder) recorder);
    }

    @Override // s5.b_2
    public Tracker get() {
        return newInstance(this.contextProvider.get(), this.recorderProvider.get());
    }
}
