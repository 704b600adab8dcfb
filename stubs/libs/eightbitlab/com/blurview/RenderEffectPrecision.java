// Stand-in for BlurView (not served): the precision of RenderEffectBlur.
package eightbitlab.com.blurview;

public enum RenderEffectPrecision {
    EXACT
}
