// Stand-in for Google Mobile Ads: LoadAdError, under the name the app's code uses.
package c6;

public class n_2 extends b_2 {
    public n_2(String message) {
        super(message);
    }
}
