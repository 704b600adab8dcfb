/*
 * Shows an AdMob app-open ad when the process returns to the foreground, and lets callers show one
 * on demand with a callback once it is over. A single instance, made through
 * Companion.getInstance, registers for activity callbacks, which keep currentActivity on the last
 * started or resumed activity, and for process lifecycle, whose ON_START calls presentAd.
 * presentAd either shows the cached ad on currentActivity or falls back to loadAd, whose load may
 * show the ad as soon as it arrives. The cached ad, its load time, the showing flag and the
 * listener are shared by all these paths.
 */
package base.ads.framework.admob_ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.welnonia.framework.billing.view.SubscriptionActivity;

import app.ads.config.AdConfig;

import java.util.Date;

public final class AppOpenAdHelper implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final String logTag;
    /**
     * The static instance keeps the Application and the current Activity reachable for as long as
     * the class is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppOpenAdHelper instance;
    private Application application;
    private String adsOpenId;
    private AppOpenAd appOpenAd;
    private boolean showingAd;
    private Activity currentActivity;
    /**
     * Wall-clock milliseconds of the last successful load, set in onAdLoaded and read by
     * isAdFresh.
     */
    private long loadTime;
    /**
     * Replaced on each showAd call, then called on load failure with show-on-load, on dismissal
     * and on show failure.
     */
    private AdCloseListener adCloseListener;


    private AppOpenAdHelper(Application application, String adsOpenId) {
        this.logTag = "AppOpenAdManager";
        this.application = application;
        this.adsOpenId = adsOpenId;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // True while the ad was loaded less than four hours ago.
    private final boolean isAdFresh() {
        // Four hours is 14,400,000 ms, so an ad loaded at 10:00:00 is still fresh at 13:59:59 but
        // not at 14:00:00.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < numMilliSecondsPerHour * 4;
    }

    private final boolean canShowAd() {
        // The showingAd check keeps a second show from starting while an ad is on screen.
        return appOpenAd != null && isAdAvailable() && !showingAd;
    }

    private final void loadAd(boolean showOnLoad) {
        // A fresh cached ad turns the load into a no-op, and showOnLoad is dropped with it.
        if (isAdAvailable()) {
            Log.e(logTag, "AdNoLoaded");
            return;
        }
        AdRequest adRequest = buildAdRequest();
        AppOpenAd.load(
                this.application,
                this.adsOpenId,
                adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e(logTag, "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
                        // No ad will show on this load, so a caller waiting for it goes on.
                        if (showOnLoad && adCloseListener != null) {
                            adCloseListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // A new ad replaces any earlier one and restarts its four-hour freshness
                        // window.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.e(logTag, "AdLoaded");
                        if (showOnLoad) {
                            // Passing false means a failed show here starts at most a plain load,
                            // not another show-on-load.
                            presentAd(false);
                        }
                    }

                });
    }

    private final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private final boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // No ad is shown when the app comes back while SubscriptionActivity is in front.
        if (currentActivity instanceof SubscriptionActivity) {
            return;
        }
        // AdConfig is read again on every foreground start, so a change to isAdEnabled applies
        // from the next start.
        if (AdConfig.Companion.get$default(AdConfig.Companion, null, 1, null).isAdEnabled()) {
            presentAd(false);
        }
    }

    private final void presentAd(boolean showOnLoad) {

        if (canShowAd()) {
            Log.d(logTag, "Will show ad.");

            // With no activity to host it, the ad stays cached, and nothing is loaded or reported
            // to the listener.
            if (currentActivity == null)  return;

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the used ad first makes isAdAvailable false, so the
                            // loadAd(false) below really fetches a new one.
                            appOpenAd = null;
                            setShowingAd(false);
                            if (adCloseListener != null) {
                                adCloseListener.onAdClosed();
                            }
                            loadAd(false);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(logTag, adError.getMessage());
                            if (adCloseListener != null) {
                                adCloseListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            setShowingAd(true);
                        }
                    });

            appOpenAd.show(currentActivity);
        } else {
            Log.d(logTag, "Can not show ad.");
            loadAd(showOnLoad);
        }
    }

    public final boolean isShowingAd() {
        return showingAd;
    }

    public final void setShowingAd(boolean showingAd) {
        this.showingAd = showingAd;
    }

    public final void showAd(boolean enableLoadNext, AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;

        if (!AdConfig.Companion.get$default(AdConfig.Companion, null, 1, null).isAdEnabled()) {
            // When ads are disabled the listener is called at once, and a null listener here would
            // throw.
            this.adCloseListener.onAdClosed();
            return;
        }
        // With no ad ready and none to show on load, only a load starts: the caller goes on at once.
        boolean showsNoAd = !enableLoadNext && !canShowAd();
        // Example: with enableLoadNext true and no ad cached, a show-on-load starts and the
        // listener fires later, from load failure or dismissal. With enableLoadNext false and an
        // ad ready, the ad shows and the listener waits for dismissal.
        presentAd(enableLoadNext);
        if (showsNoAd) {
            this.adCloseListener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public static final class Companion {
        public final AppOpenAdHelper getInstance(Application application,
                                                 String adsOpenId) {
            // The instance is created lazily without synchronization, and the arguments of any
            // later call are ignored.
            if (AppOpenAdHelper.instance == null) {
                AppOpenAdHelper.instance = new AppOpenAdHelper(application, adsOpenId);
            }
            return AppOpenAdHelper.instance;
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
