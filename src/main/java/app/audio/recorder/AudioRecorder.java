/*
 * Records audio through Android's MediaRecorder into a file from RecordingFileFactory, as AAC in
 * MPEG-4, and reports each stage to a RecorderListener. start configures and prepares a recorder,
 * then a main-thread ticker samples peak amplitude into levelMeter and reports elapsed time until
 * pause, stop or a failure removes it. pause and resume act only on API 24 and later. stop, also
 * reached when the 10000 ms cap fires onInfo, hands levels, duration and path to onSaved; failures
 * release the recorder and go to onError.
 */
package app.audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.media.IntArrayList;
import app.media.RecordingFileFactory;
import app.media.RemoteSettings;

import com.welnonia.sound.finder.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class AudioRecorder implements MediaRecorder.OnInfoListener {
    private final Context context;
    private final Handler handler;
    private final IntArrayList levelMeter;
    private final RecorderListener listener;
    private boolean paused;
    private long pauseStart;
    private MediaRecorder recorder;
    private boolean recording;
    private String outputPath;
    /**
     * Moved forward by each paused span, so now minus startTime counts only active time: start at
     * 0, pause at 4000, resume at 7000 gives startTime 3000, and at 9000 elapsed reads 6000.
     */
    private long startTime;
    /**
     * Reposts itself with a 1 ms delay on every run, so sampling and onProgress continue until
     * removeCallbacks in pause, stop or releaseRecorder.
     */
    private final Runnable ticker = new Runnable() {
        public void run() {
            long startTime = AudioRecorder.this.startTime;
            long currentTimeMillis = System.currentTimeMillis();
            MediaRecorder recorder = AudioRecorder.this.recorder;
            int level = 0;
            if (recorder != null) {
                // getMaxAmplitude returns the peak since its previous call, so each tick records
                // its own interval's peak; with no recorder the level stays 0.
                level = recorder.getMaxAmplitude();
            }
            AudioRecorder.this.levelMeter.add(level);
            AudioRecorder.this.listener.onProgress(currentTimeMillis - startTime, level);
            AudioRecorder.this.handler.postDelayed(this, 1);
        }
    };

    public AudioRecorder(Context context, RecorderListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.levelMeter = new IntArrayList();
        // Bound to the main looper, so the ticker and its listener calls run on the main thread
        // whichever thread calls start.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Takes a fresh file path on each call and, when path and recorder both exist, applies source,
     * format, encoder, 48 kHz, 128 kbps and a 10000 ms cap; start calls it before prepare.
     */
    private final void configureOutput() throws IOException {
        this.outputPath = RecordingFileFactory.INSTANCE.createRecordingFile(this.context);
        String path = this.outputPath;
        if (path != null) {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.setOutputFile(path);
                mediaRecorder.setAudioSource(RemoteSettings.INSTANCE.getStoredSetting());
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioSamplingRate(48000);
                mediaRecorder.setAudioEncodingBitRate(128000);
                mediaRecorder.setMaxDuration(10000);
            }
        }
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final boolean isRecording() {
        return this.recording;
    }

    public final void pause() {
        try {
            // MediaRecorder.pause exists only from API 24 (N); on older devices recording continues
            // and only an error is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MediaRecorder mediaRecorder = this.recorder;
                if (mediaRecorder != null) {
                    mediaRecorder.pause();
                }
                // On this branch recording stays true and paused becomes true, and removing the
                // ticker freezes levels and progress until resume.
                this.paused = true;
                this.pauseStart = System.currentTimeMillis();
                this.handler.removeCallbacks(this.ticker);
                this.listener.onPaused();
                this.recording = true;
                this.paused = true;
                return;
            }
            this.recording = true;
            this.paused = false;
            this.listener.onError(new Exception(this.context.getString(R.string.pause_error)));
        } catch (Exception e) {
            this.recording = false;
            this.paused = false;
            this.listener.onError(e);
        }
    }

    public final void resume() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MediaRecorder mediaRecorder = this.recorder;
                if (mediaRecorder != null) {
                    mediaRecorder.resume();
                }
                this.paused = false;
                // Example: startTime 0, pauseStart 4000, resume at 7000 moves startTime to 3000,
                // dropping the 3000 ms pause from elapsed time.
                this.startTime += System.currentTimeMillis() - this.pauseStart;
                this.handler.post(this.ticker);
                this.listener.onResumed();
            } else {
                this.listener.onError(new Exception(this.context.getString(R.string.resume_error)));
            }
            // Reached on both branches, so after an older-API resume the flags read recording and
            // not paused.
            this.recording = true;
            this.paused = false;
        } catch (Exception e) {
            this.recording = false;
            this.paused = false;
            this.listener.onError(e);
        }
    }

    public final void start() {
        try {
            // Each call makes a new MediaRecorder and overwrites the field; RecorderHolder builds
            // a new AudioRecorder per take.
            this.recorder = new MediaRecorder();
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.setOnInfoListener(this);
                configureOutput();
                mediaRecorder.prepare();
                mediaRecorder.start();
                this.startTime = System.currentTimeMillis();
                this.levelMeter.clear();
                this.recording = true;
                this.paused = false;
                this.listener.onStarted();
                this.handler.post(this.ticker);
            }
        } catch (Exception e) {
            // A failure anywhere in setup releases and nulls the recorder, so a later stop finds
            // recording false and does nothing.
            e.printStackTrace();
            this.recording = false;
            this.paused = false;
            this.levelMeter.clear();
            releaseRecorder();
            this.listener.onError(e);
        }
    }

    /** A recorder that failed is released and dropped, and its ticker stops. */
    private void releaseRecorder() {
        this.handler.removeCallbacks(this.ticker);
        if (this.recorder != null) {
            this.recorder.release();
            this.recorder = null;
        }
    }

    /**
     * Does nothing unless recording is true, so a second stop, or one after a failed start, is
     * ignored.
     */
    public final void stop() {
        try {
            if (this.recording) {
                MediaRecorder mediaRecorder = this.recorder;
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    // If stopped while paused, the span since pauseStart is included in the
                    // duration, since startTime was not shifted. levelMeter is passed as the same
                    // object cleared below.
                    this.listener.onSaved(this.levelMeter, System.currentTimeMillis() - this.startTime, this.outputPath);
                    this.handler.removeCallbacks(this.ticker);
                    this.recording = false;
                    this.paused = false;
                    this.recorder = null;
                    this.levelMeter.clear();
                }
            }
        } catch (Exception e) {
            // Failures clear state, release the recorder and report the exception instead of
            // calling onSaved.
            this.recording = false;
            this.paused = false;
            this.levelMeter.clear();
            releaseRecorder();
            e.printStackTrace();
            this.listener.onError(e);
        }
    }

    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stop();
        }
    }
}
