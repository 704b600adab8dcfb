/*
 * Prepares keyframe pairs for a KeyframeEvaluator so that the start and end of each pair carry the
 * same fraction array whenever their counts differ. The constructor rewrites each pair before
 * passing the list to KeyframeList, and createEvaluator later hands the stored keyframes to the
 * evaluator.
 */
package app.animation;

import evaluator.KeyframeEvaluator;
import evaluator.TypeEvaluator;
import java.util.Arrays;
import java.util.List;
import model.Keyframe;
import value.KeyframePair;

/**
 * Keyframes whose start and end values have the same number of fractions are used as is.
 * Where the counts differ, both values are rebuilt on the merged, de-duplicated set of fractions.
 */
public class MergedKeyframes extends KeyframeList<Keyframe, Keyframe> {

    public MergedKeyframes(List<KeyframePair<Keyframe>> keyframes) {
        super(unifyKeyframes(keyframes));
    }

    /**
     * Replaces entries in the given list in place and returns that same list, so the caller's list
     * is changed too.
     */
    private static List<KeyframePair<Keyframe>> unifyKeyframes(List<KeyframePair<Keyframe>> keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            keyframes.set(i, unifyKeyframe(keyframes.get(i)));
        }

        return keyframes;
    }

    private static KeyframePair<Keyframe> unifyKeyframe(KeyframePair<Keyframe> kf) {
        final Keyframe start = kf.start;
        final Keyframe end = kf.end;

        // A pair with a null start or end is returned untouched.
        if (start != null && end != null && start.getFractions().length != end.getFractions().length) {
            final float[] sameFractions = mergeFractions(start.getFractions(), end.getFractions());
            return kf.copyWith(start.withFractions(sameFractions), end.withFractions(sameFractions));
        }

        return kf;
    }

    /**
     * Concatenates both arrays, sorts them and removes repeats. For example, [0, 0.5, 1] and [0,
     * 1] become [0, 0, 0.5, 1, 1] and then [0, 0.5, 1].
     */
    static float[] mergeFractions(float[] startFractions, float[] endFractions) {
        float[] anchors = new float[startFractions.length + endFractions.length];
        System.arraycopy(startFractions, 0, anchors, 0, startFractions.length);
        System.arraycopy(endFractions, 0, anchors, startFractions.length, endFractions.length);
        Arrays.sort(anchors);

        // Drop duplicates from the sorted array in place
        float anchor = Float.NaN;
        int newLength = 0;
        for (int i = 0; i < anchors.length; i++) {
            // The NaN sentinel differs from every value, so the first element is always kept.
            // Because NaN also differs from itself, any NaN fractions are kept as separate entries
            // at the sorted end.
            if (anchors[i] != anchor) {
                anchors[newLength++] = anchor = anchors[i];
            }
        }

        // Trims the array to the newLength distinct values that were compacted to the front.
        return Arrays.copyOfRange(anchors, 0, newLength);
    }

    @Override
    public TypeEvaluator<Keyframe, Keyframe> createEvaluator() {
        return new KeyframeEvaluator(keyframes);
    }
}
