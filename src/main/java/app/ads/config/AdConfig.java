package app.ads.config;

import android.content.Context;

import com.welnonia.framework.billing.utils.BillingPref;

/**
 * Whether the app shows ads: never once the user is premium (BillingPref, the one premium source).
 */
public final class AdConfig {
    public static final Companion Companion = new Companion();
    private static final AdConfig instance = new AdConfig();

    private AdConfig() {
    }

    public boolean isAdEnabled() {
        return !BillingPref.INSTANCE.isPremium();
    }

    public static final class Companion {
        private Companion() {
        }

        /** Bit 1 of mask: the context was left out. The config needs none. */
        public static AdConfig get$default(Companion companion, Context context, int mask, Object marker) {
            return companion.get(context);
        }

        public AdConfig get(Context context) {
            return instance;
        }
    }
}
