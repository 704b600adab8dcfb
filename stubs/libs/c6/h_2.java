// Stand-in for Google Mobile Ads: AdSize, under the name the app's code uses.
package c6;

import android.content.Context;

public class h_2 {
    final int widthDp;
    final int heightDp;

    h_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize: a 50 dp high banner of the given width */
    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, 50);
    }
}
