package value;

/**
 * The start and end values of one keyframe of an animation.
 */
public final class KeyframePair<T> {
    public final T start;
    public final T end;

    public KeyframePair(T start, T end) {
        this.start = start;
        this.end = end;
    }

    public KeyframePair<T> copyWith(T start, T end) {
        return new KeyframePair<>(start, end);
    }
}
