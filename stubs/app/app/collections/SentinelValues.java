/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose for Android is served, but this is Kotlin-internal
 * to it, out of reach of the app's Kotlin callers); only what app.core.ObjectHolder uses.
 */
package app.collections;

/** Shared empty values. */
public final class SentinelValues {
    public static final ThreadLocalMap EMPTY = new ThreadLocalMap(new long[0], new Object[0]);

    private SentinelValues() {
    }
}
