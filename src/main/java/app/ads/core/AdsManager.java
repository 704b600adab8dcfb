package app.ads.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ads.banner.BannerAds;
import app.ads.config.AdConfig;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's ads: banners, the full-screen ad shown before a navigation, and native ads for lists.
 * Nothing is requested while AdConfig says ads are off (premium).
 */
public final class AdsManager {
    static final String BANNER_ID = "ca-app-pub-banner";
    static final int NATIVE_AD_COUNT = 2;
    private static AdsManager instance;
    private final InterstitialAds interstitialAds = new InterstitialAds();
    private final NativeAdLoader nativeAdLoader = new NativeAdLoader();

    private AdsManager() {
    }

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public BannerAds bannerAds() {
        return BannerAds.Companion.getOrCreate(BANNER_ID);
    }

    public InterstitialAds interstitialAds() {
        return interstitialAds;
    }

    /** Opens a screen the way a navigation does: after the full-screen ad. */
    public InterstitialAds activityOpener() {
        return interstitialAds;
    }

    public NativeAdLoader nativeAdLoader() {
        return nativeAdLoader;
    }

    /** A value arrives once the full-screen ad before a selection is done. */
    public LiveData<Unit> selection() {
        MutableLiveData<Unit> done = new MutableLiveData<>();
        interstitialAds.showInterstitial(null, () -> {
            done.setValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        return done;
    }

    /**
     * The full-screen ad before a navigation. The ad network's full-screen ads close at once in the
     * stand-in; the caller's block runs exactly once, after the ad or at once when ads are off.
     */
    public static final class InterstitialAds {
        private int shown;

        public void showInterstitial(Activity activity, Function0<Unit> block) {
            if (AdConfig.Companion.get(activity).isAdEnabled()) {
                shown++;
            }
            block.invoke();
        }

        public void open(Activity activity, Function0<Unit> block) {
            showInterstitial(activity, block);
        }

        /** How many full-screen ads were shown. */
        public int getShown() {
            return shown;
        }
    }

    /** Native ads for lists; none are loaded while ads are off. */
    public static final class NativeAdLoader {
        private final MutableStateFlow<List<NativeAd>> ads = StateFlowKt.MutableStateFlow(Collections.emptyList());

        public StateFlow<List<NativeAd>> adsFlow() {
            if (ads.getValue().isEmpty() && AdConfig.Companion.get(null).isAdEnabled()) {
                new Handler(Looper.getMainLooper()).post(this::load);
            }
            return ads;
        }

        private void load() {
            List<NativeAd> loaded = new ArrayList<>();
            for (int i = 1; i <= NATIVE_AD_COUNT; i++) {
                loaded.add(new NativeAd("Sponsored " + i));
            }
            ads.setValue(loaded);
        }
    }
}
