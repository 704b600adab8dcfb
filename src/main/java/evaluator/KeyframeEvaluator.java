package evaluator;

import java.util.List;

import model.Keyframe;
import value.KeyframePair;

/**
 * Runs through the keyframes in equal parts of the progress; inside a keyframe each stop moves
 * from its start value to its end value. Start and end must share their fractions.
 */
public final class KeyframeEvaluator implements TypeEvaluator<Keyframe, Keyframe> {
    private final List<KeyframePair<Keyframe>> keyframes;

    public KeyframeEvaluator(List<KeyframePair<Keyframe>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public Keyframe evaluate(float progress) {
        float scaled = Math.max(0f, Math.min(1f, progress)) * keyframes.size();
        int index = Math.min((int) scaled, keyframes.size() - 1);
        float local = scaled - index;
        Keyframe start = keyframes.get(index).start;
        Keyframe end = keyframes.get(index).end;
        float[] values = new float[start.getValues().length];
        for (int i = 0; i < values.length; i++) {
            values[i] = start.getValues()[i] + (end.getValues()[i] - start.getValues()[i]) * local;
        }
        return new Keyframe(start.getFractions(), values);
    }
}
