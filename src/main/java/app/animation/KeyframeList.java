package app.animation;

import java.util.List;

import evaluator.TypeEvaluator;
import value.KeyframePair;

/**
 * The keyframes of an animated value and the evaluator that runs through them.
 */
public abstract class KeyframeList<S, T> {
    protected final List<KeyframePair<S>> keyframes;

    protected KeyframeList(List<KeyframePair<S>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract TypeEvaluator<S, T> createEvaluator();
}
