/*
 * Creates an empty .m4a file in the app's files directory, named after the current time in
 * milliseconds, and returns its absolute path.
 */
package app.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public final class RecordingFileFactory {
    public static final RecordingFileFactory INSTANCE = new RecordingFileFactory();

    private RecordingFileFactory() {
    }

    public final String createRecordingFile(Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getFilesDir() + "/" + System.currentTimeMillis() + ".m4a");
        if (file.createNewFile()) {
            return file.getAbsolutePath();
        }
        // createNewFile returns false when the file already exists, for example on a second call
        // within the same millisecond, and then null is returned.
        return null;
    }
}
