// Stand-in for Firebase Remote Config (not served). It holds no values, so every caller's built-in
// fallback applies.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    /** No remote value is ever fetched. */
    public String getString(String key) {
        return null;
    }
}
