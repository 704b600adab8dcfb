/*
 * Callbacks from AudioRecorder: onProgress on each ticker run, onSaved once per successful stop.
 */
package app.audio.recorder;

import app.media.IntArrayList;

public interface RecorderListener {
    void onError(Exception exc);

    void onPaused();

    void onProgress(long elapsed, int amplitude);

    void onResumed();

    void onSaved(IntArrayList levels, long duration, String path);

    void onStarted();
}
