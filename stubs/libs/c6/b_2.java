// Stand-in for Google Mobile Ads: AdError, under the names the app's code uses.
package c6;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    /** getMessage */
    public String c() {
        return message;
    }
}
