package model;

/**
 * A gradient-like value: one number at each fraction (0 to 1), in ascending order.
 */
public final class Keyframe {
    private final float[] fractions;
    private final float[] values;

    public Keyframe(float[] fractions, float[] values) {
        this.fractions = fractions;
        this.values = values;
    }

    public float[] getFractions() {
        return fractions;
    }

    public float[] getValues() {
        return values;
    }

    /** The value at a fraction, interpolated between the two nearest stops. */
    public float valueAt(float fraction) {
        if (fraction <= fractions[0]) return values[0];
        for (int i = 1; i < fractions.length; i++) {
            if (fraction <= fractions[i]) {
                float span = fractions[i] - fractions[i - 1];
                float t = span == 0f ? 1f : (fraction - fractions[i - 1]) / span;
                return values[i - 1] + (values[i] - values[i - 1]) * t;
            }
        }
        return values[values.length - 1];
    }

    /** The same value described at other fractions. */
    public Keyframe withFractions(float[] newFractions) {
        float[] newValues = new float[newFractions.length];
        for (int i = 0; i < newFractions.length; i++) {
            newValues[i] = valueAt(newFractions[i]);
        }
        return new Keyframe(newFractions, newValues);
    }
}
