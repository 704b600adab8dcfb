package remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's remote config. RemoteSettings reads its values and falls back to built-in ones
 * when a value is missing.
 */
public final class RemoteConfigManager {
    public static final Companion companion = new Companion();
    private static RemoteConfigManager instance;
    private final FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();

    private RemoteConfigManager() {
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public static final class Companion {
        private Companion() {
        }

        public RemoteConfigManager getInstance() {
            if (instance == null) {
                instance = new RemoteConfigManager();
            }
            return instance;
        }
    }
}
