/*
 * Dagger factory that builds a Recorder from a Context and two Clock providers. get() asks each
 * provider for a value on every call, so each call creates a new Recorder. The settings clock is
 * passed second and the config clock third, matching the constructor's parameter order rather than
 * the field declaration order.
 */
package app.di;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAndStoreFactory implements Factory<Recorder> {
    private final Provider<Context> contextProvider;
    private final Provider<Clock> configProvider;
    private final Provider<Clock> settingsProvider;

    public ContextAndStoreFactory(Provider<Context> contextProvider, Provider<Clock> settingsProvider, Provider<Clock> configProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    public static ContextAndStoreFactory create(Provider<Context> contextProvider, Provider<Clock> settingsProvider, Provider<Clock> configProvider) {
        return new ContextAndStoreFactory(contextProvider, settingsProvider, configProvider);
    }

    /**
     * Static so generated code can construct a Recorder without a factory instance.
     */
    public static Recorder newInstance(Context context, Clock settings, Clock config) {
        return new Recorder(context, settings, config);
    }

    @Override // Factory
    public Recorder get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.configProvider.get());
    }
}
