// Stand-in for Google Mobile Ads (the project shows no real ads): AdRequest, under the name the
// app's code uses.
package c6;

public class g_2 {
    private g_2() {
    }

    /** AdRequest.Builder */
    public static class a_2 {
        /** build */
        public g_2 g() {
            return new g_2();
        }
    }
}
