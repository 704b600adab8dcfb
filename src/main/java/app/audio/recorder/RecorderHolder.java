/*
 * Process-wide singleton holding a Context and at most one current AudioRecorder. attach must run
 * before start, since start does nothing while no context is set; each start builds a fresh
 * AudioRecorder and replaces the reference, and stop stops it and forgets it. pause, resume and
 * the state queries act on the current recorder and do nothing or return false when there is none.
 */
package app.audio.recorder;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecorderHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so the held Context lives as long as the process.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static RecorderHolder instance;
    private Context context;
    private AudioRecorder recorder;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Creates the instance lazily on first call without locking; later calls return the same
         * object.
         */
        public final RecorderHolder getInstance() {
            RecorderHolder current = RecorderHolder.instance;
            if (current == null) {
                RecorderHolder.instance = new RecorderHolder();
            }
            RecorderHolder created = RecorderHolder.instance;
            Intrinsics.checkNotNull(created);
            return created;
        }
    }

    public static RecorderHolder getInstance() {
        return Companion.getInstance();
    }

    @SuppressLint({"MissingPermission"})
    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isPaused() {
        AudioRecorder audioRecorder = this.recorder;
        if (audioRecorder != null) {
            return audioRecorder.isPaused();
        }
        return false;
    }

    public final boolean isRecording() {
        AudioRecorder audioRecorder = this.recorder;
        if (audioRecorder != null) {
            return audioRecorder.isRecording();
        }
        return false;
    }

    public final void pause() {
        AudioRecorder audioRecorder = this.recorder;
        if (audioRecorder != null) {
            audioRecorder.pause();
        }
    }

    public final void resume() {
        AudioRecorder audioRecorder = this.recorder;
        if (audioRecorder != null) {
            audioRecorder.resume();
        }
    }

    public final void start(RecorderListener recorderListener) {
        Intrinsics.checkNotNullParameter(recorderListener, "listener");
        Context ctx = this.context;
        if (ctx != null) {
            Intrinsics.checkNotNull(ctx);
            this.recorder = new AudioRecorder(ctx, recorderListener);
            this.recorder.start();
        }
    }

    public final void stop() {
        AudioRecorder audioRecorder = this.recorder;
        if (audioRecorder != null) {
            audioRecorder.stop();
            // Cleared even if stopping failed, since AudioRecorder.stop catches exceptions and
            // reports them to the listener.
            this.recorder = null;
        }
    }
}
