package evaluator;

/**
 * Gives an animation's value at a point of its progress (0 to 1).
 */
public interface TypeEvaluator<S, T> {
    T evaluate(float progress);
}
