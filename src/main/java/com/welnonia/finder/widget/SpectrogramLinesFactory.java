package com.welnonia.finder.widget;

import gc.o_2;

final class SpectrogramLinesFactory
        extends o_2<float[]>
        implements fc.a_2<float[]> {

    final SpectrogramView view;

    SpectrogramLinesFactory(SpectrogramView view) {
        super(0);
        this.view = view;
    }

    // One line (four floats) per horizontal pixel.
    @Override
    public final float[] b() {
        // Uses the view width at the moment of the call; a zero width gives an empty array.
        return new float[this.view.getWidth() * 4];
    }
}
