// Stand-in for Google Mobile Ads: FullScreenContentCallback, under the names the app's code uses.
package c6;

public abstract class m_2 {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(b_2 adError) {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }
}
