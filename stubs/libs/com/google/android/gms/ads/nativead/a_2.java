// Stand-in for Google Mobile Ads: NativeAd, under the name the app's code uses. It carries only a
// headline to show.
package com.google.android.gms.ads.nativead;

public class a_2 {
    private final String headline;

    public a_2(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }
}
