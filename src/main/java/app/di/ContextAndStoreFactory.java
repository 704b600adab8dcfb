package app.di;

import android.content.Context;

/**
 * Every get() builds a new Recorder; nothing is cached here.
 */
public final class ContextAndStoreFactory implements s5.b_2<Recorder> {
    private final ub.a_2<Context> contextProvider;
    private final ub.a_2<a6.a_2> configProvider;
    private final ub.a_2<a6.a_2> settingsProvider;

    /**
     * Settings and config share a type, so swapping them still compiles. Keep settings before
     * config here, in get() and in newInstance.
     */
    public ContextAndStoreFactory(ub.a_2<Context> contextProvider, ub.a_2<a6.a_2> settingsProvider, ub.a_2<a6.a_2> configProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    public static ContextAndStoreFactory create(ub.a_2<Context> contextProvider, ub.a_2<a6.a_2> settingsProvider, ub.a_2<a6.a_2> configProvider) {
        return new ContextAndStoreFactory(contextProvider, settingsProvider, configProvider);
    }

    public static Recorder newInstance(Context context, a6.a_2 settings, a6.a_2 config) {
        return new Recorder(context, settings, config);
    }

    @Override // s5.b_2
    public Recorder get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.configProvider.get());
    }
}
