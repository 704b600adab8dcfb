/*
 * Collects recorder-related values from three sources: the stored audio source preference,
 * Firebase Remote Config strings with built-in fallbacks, and the billing manager's premium
 * status. Each getter reads its source on every call, so a changed remote value or purchase shows
 * up on the next call.
 */
package app.media;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnonia.finder.utils.MyPref;

import billing.BillingManager;

import remote.RemoteConfigManager;

public final class RemoteSettings {
    public static final RemoteSettings INSTANCE = new RemoteSettings();
    /**
     * Computed once when the class loads, for 48000 Hz mono 16-bit PCM.
     */
    private static int minBufferSize = AudioRecord.getMinBufferSize(48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

    private RemoteSettings() {
    }

    public final int getStoredSetting() {
        return MyPref.instance.getAudioSource();
    }

    public final String getBoundary() {
        String boundary;
        FirebaseRemoteConfig remoteConfig = RemoteConfigManager.companion.getInstance().getRemoteConfig();
        // The built-in default is used when no remote config instance exists or when the key's
        // value is null.
        return (remoteConfig == null || (boundary = remoteConfig.getString("Boundary_Bird")) == null) ? "bc3b67c4-2e48-4a79-9e6d-bc224854354c" : boundary;
    }

    public final String getMetaData() {
        String metaData;
        FirebaseRemoteConfig remoteConfig = RemoteConfigManager.companion.getInstance().getRemoteConfig();
        return (remoteConfig == null || (metaData = remoteConfig.getString("Meta_Data_Bird")) == null) ? "{deviceId:\"9927214021\",\"appVersion\":\"1.61\",\"ts\":1649927214021,\"author\":{\"name\":\"\",\"email\":\"\"},\"recordingId\":2,\"gps\":{\"lat\":16.036684036254883,\"lon\":108.21036529541016,\"alt\":-5.702816963195801},\"city\":\"\",\"eBird_threshold\":0.029999999329447746,\"week\":0,\"sensitivity\":1.25}" : metaData;
    }

    public final boolean isEnabled() {
        return BillingManager.Companion.isPremium();
    }
}
