// Stand-in for the photo picker library (not served): a builder for PickerActivity's intent.
// The picked image comes back as a file Uri with RESULT_OK; a failure returns RESULT_ERROR.
package picker;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoPicker {
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_MAX_SIZE_KB = "picker.MAX_SIZE_KB";
    static final String EXTRA_MAX_WIDTH = "picker.MAX_WIDTH";
    static final String EXTRA_MAX_HEIGHT = "picker.MAX_HEIGHT";

    private final Activity activity;
    private int maxSizeKb;
    private int maxWidth;
    private int maxHeight;

    private PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public static PhotoPicker from(Activity activity) {
        return new PhotoPicker(activity);
    }

    /** Camera and gallery both offered, no size limits. */
    public PhotoPicker withDefaults() {
        maxSizeKb = 0;
        maxWidth = 0;
        maxHeight = 0;
        return this;
    }

    /** The picked image is compressed to at most this many kilobytes. */
    public PhotoPicker compress(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    /** The picked image is scaled down to fit this size. */
    public PhotoPicker maxResultSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    public void createIntent(Function1<? super Intent, Unit> onIntent) {
        onIntent.invoke(new Intent(activity, PickerActivity.class)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight));
    }
}
