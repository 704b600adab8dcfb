package app.resource;

/**
 * Holds an application resource identifier.
 */
public final class ResourceIds {

    /**
     * A compile-time constant, so it is inlined into callers; changing it means recompiling them.
     */
    public static final int layoutId = 2131820586;
}
