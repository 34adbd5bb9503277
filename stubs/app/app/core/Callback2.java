/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose for Android is served, but this is Kotlin-internal
 * to it, out of reach of the app's Kotlin callers); only what app.core.ObjectHolder uses.
 */
package app.core;

/** Told when a vector of children changed. */
public interface Callback2 {
    void onChanged();
}
