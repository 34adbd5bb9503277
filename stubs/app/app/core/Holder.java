/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose for Android is served, but this is Kotlin-internal
 * to it, out of reach of the app's Kotlin callers); only what app.core.ObjectHolder uses.
 */
package app.core;

/** A node of the layout tree (LayoutNode): its children (an ObjectHolder: vector, change callback) and owner. */
public class Holder {
    public ObjectHolder children;
    public AndroidComposeView owner;

    public void onChildRemoved(Holder child) {
    }
}
