/*
 * A single shared HolderBase instance built with null; the private constructor blocks any other
 * instance.
 */
package app.core;

public final class EmptyHolder extends HolderBase {
    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
        super(null);
    }
}
