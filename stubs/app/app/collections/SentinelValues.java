/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose UI is not served here); only what app.core.ObjectHolder uses.
 */
package app.collections;

/** Shared empty values. */
public final class SentinelValues {
    public static final ThreadLocalMap EMPTY = new ThreadLocalMap(new long[0], new Object[0]);

    private SentinelValues() {
    }
}
