/*
 * Builds SpectrogramView's line buffer for its lazy holder, sized from the view's width at the
 * moment the lazy value is first read.
 */
package com.welnonia.finder.widget;

import kotlin.jvm.internal.Lambda;

final class SpectrogramLinesFactory
        extends Lambda<float[]>
        implements kotlin.jvm.functions.Function0<float[]> {

    final SpectrogramView view;

    SpectrogramLinesFactory(SpectrogramView view) {
        super(0);
        this.view = view;
    }

    // One line (four floats) per horizontal pixel.
    @Override
    public final float[] invoke() {
        return new float[this.view.getWidth() * 4];
    }
}
