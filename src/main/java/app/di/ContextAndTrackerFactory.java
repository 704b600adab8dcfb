/*
 * Dagger factory that builds a Tracker from a Context and a Recorder, resolving both providers
 * again on each get() call so every call yields a new Tracker.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAndTrackerFactory implements Factory<Tracker> {
    private final Provider<Context> contextProvider;
    private final Provider<Recorder> recorderProvider;

    public ContextAndTrackerFactory(Provider<Context> contextProvider, Provider<Recorder> recorderProvider) {
        this.contextProvider = contextProvider;
        this.recorderProvider = recorderProvider;
    }

    public static ContextAndTrackerFactory create(Provider<Context> contextProvider, Provider<Recorder> recorderProvider) {
        return new ContextAndTrackerFactory(contextProvider, recorderProvider);
    }

    /**
     * The recorder arrives as Object and is cast, so anything other than a Recorder fails here
     * with ClassCastException.
     */
    public static Tracker newInstance(Context context, Object recorder) {
        return new Tracker(context, (Recorder) recorder);
    }

    @Override // Factory
    public Tracker get() {
        return newInstance(this.contextProvider.get(), this.recorderProvider.get());
    }
}
