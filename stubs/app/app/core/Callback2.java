/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose UI is not served here); only what app.core.ObjectHolder uses.
 */
package app.core;

/** Told when a vector of children changed. */
public interface Callback2 {
    void onChanged();
}
