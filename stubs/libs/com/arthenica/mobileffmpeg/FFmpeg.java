// Stand-in for mobile-ffmpeg (not served). It runs the one command form the app sends,
// "-i IN -ss HH:MM:SS.mmm -to HH:MM:SS.mmm -c copy OUT": it copies the samples of every track of
// the MP4 input from -ss to -to into OUT without re-encoding, using the mp4parser library.
// The work runs on its own thread; the callback runs on the main thread with 0 on success.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpeg {
    private static final AtomicLong executions = new AtomicLong();

    private FFmpeg() {
    }

    public static long executeAsync(String command, ExecuteCallback callback) {
        long id = executions.incrementAndGet();
        new Thread(() -> {
            int code = execute(command);
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(id, code));
        }, "ffmpeg-" + id).start();
        return id;
    }

    static int execute(String command) {
        String[] args = command.trim().split("\\s+");
        if (args.length != 9 || !args[0].equals("-i") || !args[2].equals("-ss") || !args[4].equals("-to")
                || !args[6].equals("-c") || !args[7].equals("copy")) {
            return 1;
        }
        try {
            cut(args[1], seconds(args[3]), seconds(args[5]), args[8]);
            return Config.RETURN_CODE_SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /** HH:MM:SS.mmm, as ffmpeg reads a time. */
    static double seconds(String time) {
        String[] parts = time.split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Double.parseDouble(parts[2]);
    }

    private static void cut(String in, double from, double to, String out) throws Exception {
        if (to <= from) throw new IllegalArgumentException("empty range " + from + " to " + to);
        Movie movie = MovieCreator.build(in);
        Movie clipped = new Movie();
        for (Track track : movie.getTracks()) {
            long timescale = track.getTrackMetaData().getTimescale();
            long[] durations = track.getSampleDurations();
            long start = -1;
            long end = durations.length;
            long time = 0;
            for (int i = 0; i < durations.length; i++) {
                double at = (double) time / timescale;
                if (start < 0 && at >= from) start = i;
                if (at >= to) {
                    end = i;
                    break;
                }
                time += durations[i];
            }
            if (start < 0 || start >= end) throw new IllegalArgumentException("range outside the input");
            clipped.addTrack(new ClippedTrack(track, start, end));
        }
        Container container = new DefaultMp4Builder().build(clipped);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            container.writeContainer(stream.getChannel());
        }
        for (Track track : movie.getTracks()) {
            track.close();
        }
    }
}
