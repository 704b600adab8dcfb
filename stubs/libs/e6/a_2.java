// Stand-in for Google Mobile Ads: AppOpenAd. A load succeeds at once; showing reports the ad shown
// and then dismissed at once, so every callback runs.
package e6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c6.g_2;
import c6.m_2;
import c6.n_2;

public class a_2 {
    private m_2 callback;

    /** load */
    public static void b(Context context, String adUnitId, g_2 request, int orientation, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    /** setFullScreenContentCallback */
    public void c(m_2 callback) {
        this.callback = callback;
    }

    /** show */
    public void d(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }

    /** AppOpenAd.AppOpenAdLoadCallback */
    public abstract static class a_3 {
        /** onAdFailedToLoad */
        public void a(n_2 error) {
        }

        /** onAdLoaded */
        public void b(a_2 ad) {
        }
    }
}
