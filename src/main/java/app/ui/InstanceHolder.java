/*
 * A stateless singleton created eagerly at class load. The private constructor blocks other
 * instances.
 */
package app.ui;

final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    private InstanceHolder() {
    }
}
