// Stand-in for Firebase Remote Config (not served), under the name the app's code uses. It holds
// no values, so every caller's built-in fallback applies.
package com.google.firebase.remoteconfig;

public class a_2 {
    /** getString: no remote value is ever fetched. */
    public String l(String key) {
        return null;
    }
}
