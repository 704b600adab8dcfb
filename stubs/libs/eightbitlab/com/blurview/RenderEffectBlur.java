// Stand-in for BlurView (not served): the Android 12+ algorithm; the stand-in only veils.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
    public RenderEffectBlur(BlurView blurView, RenderEffectPrecision precision) {
    }
}
