// Stand-in for BlurView (not served): a plain view that veils what it covers with a
// translucent fill instead of blurring it. The setters keep the library's chained calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xEEF5F5F5);
        setClickable(true);
    }

    public BlurView setupWith(ViewGroup rootView) {
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        return this;
    }

    public BlurView setBlurAlgorithm(BlurAlgorithm algorithm) {
        return this;
    }

    public BlurView setHasFixedTransformationMatrix(boolean fixed) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }
}
