package app.ads.banner;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts native ads into lists and draws an ad into its row.
 */
public final class NativeAdBinder {
    public static final NativeAdBinder instance = new NativeAdBinder();
    /** An ad row follows every this many items. */
    static final int ITEMS_PER_AD = 3;

    private NativeAdBinder() {
    }

    /** After every ITEMS_PER_AD items comes the next ad, in turn; no ads leaves the list as it is. */
    public static List<Object> interleaveAds(List<?> items, List<?> ads) {
        List<Object> out = new ArrayList<>(items);
        if (ads.isEmpty()) return out;
        int next = 0;
        for (int position = ITEMS_PER_AD; position <= out.size(); position += ITEMS_PER_AD + 1) {
            out.add(position, ads.get(next++ % ads.size()));
        }
        return out;
    }

    public void bindNativeAd(NativeAdView view, NativeAd nativeAd) {
        TextView headline = (TextView) view.getHeadlineView();
        if (headline != null) headline.setText(nativeAd.getHeadline());
        view.setNativeAd(nativeAd);
    }
}
