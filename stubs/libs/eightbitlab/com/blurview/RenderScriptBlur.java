// Stand-in for BlurView (not served): the pre-Android 12 algorithm; the stand-in only veils.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
