package controller;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;
import com.chibatching.kotpref.gsonpref.KotprefGsonExtentionsKt;
import com.google.gson.Gson;

import app.ads.core.AdsManager;
import app.audio.recorder.RecorderHolder;
import base.ads.framework.admob_ads.AppOpenAdHelper;
import billing.AppProductCatalog;
import billing.BillingManager;

/**
 * The application: at start it sets up the preferences, the Koin graph, the recorder, the billing
 * connection and the app-open ad.
 */
public final class AppController extends Application {
    public static final String APP_OPEN_AD_ID = "ca-app-pub-app-open";
    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    /** Runs a navigation after the full-screen ad, as every screen's opener does. */
    public AdsManager.InterstitialAds getActionRunner() {
        return AdsManager.getInstance().activityOpener();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Kotpref.INSTANCE.init(this);
        KotprefGsonExtentionsKt.setGson(Kotpref.INSTANCE, new Gson());
        AppModuleKt.startKoin(this);
        RecorderHolder.Companion.getInstance().attach(this);
        BillingManager billing = BillingManager.Companion.getManager();
        billing.setProductCatalog(new AppProductCatalog());
        billing.connect(this);
        AppOpenAdHelper.Companion.getInstance(this, APP_OPEN_AD_ID);
    }
}
