package remote;

/**
 * Holds the app's remote config. RemoteSettings reads its values and falls back to built-in ones
 * when a value is missing.
 */
public final class RemoteConfigManager {
    public static final Companion companion = new Companion();
    private static RemoteConfigManager instance;
    private final com.google.firebase.remoteconfig.a_2 remoteConfig = new com.google.firebase.remoteconfig.a_2();

    private RemoteConfigManager() {
    }

    public com.google.firebase.remoteconfig.a_2 getRemoteConfig() {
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
