package testing;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;

import base.ads.framework.admob_ads.AppOpenAdHelper;
import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.welnonia.finder.utils.MyPref;
import com.welnonia.framework.billing.utils.BillingPref;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;

import controller.AppModuleKt;
import server.CatalogServer;

/**
 * Points the app's network setting at the catalog server stand-in (started once for the run) and
 * stops Koin after each test, so the next test's Application starts it again; purchases a test
 * added to the billing stand-in and the preferences it wrote are dropped.
 */
public final class AppRule extends ExternalResource {
    private static String serverUrl;

    public static synchronized String serverUrl() throws IOException {
        if (serverUrl == null) {
            serverUrl = new CatalogServer(Paths.get("stubs/server/data")).start();
        }
        return serverUrl;
    }

    @Override
    protected void before() throws IOException {
        System.setProperty(AppModuleKt.SERVER_URL_PROPERTY, serverUrl());
    }

    @Override
    protected void after() {
        GlobalContext.INSTANCE.stopKoin();
        BillingClient.clearPurchasesForTest();
        // The preference models are process singletons that keep the first test's storage.
        MyPref.instance.clear();
        BillingPref.INSTANCE.clear();
        // So are the billing manager, which remembers every purchase it was told of, and the
        // app-open ad helper, which follows the activities of the first test's application.
        try {
            Field manager = BillingManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            manager.set(null, new BillingManager());
            Field helper = AppOpenAdHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            // The process lifecycle outlives the test too: the old helper stops following it.
            if (helper.get(null) != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver((AppOpenAdHelper) helper.get(null));
            }
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
