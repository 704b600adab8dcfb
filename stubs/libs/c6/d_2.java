// Stand-in for Google Mobile Ads: AdListener, under the names the app's code uses.
package c6;

public abstract class d_2 {
    /** onAdLoaded */
    public void h() {
    }

    /** onAdClosed */
    public void n() {
    }
}
