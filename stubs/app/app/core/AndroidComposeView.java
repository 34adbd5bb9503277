/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose for Android is served, but this is Kotlin-internal
 * to it, out of reach of the app's Kotlin callers); only what app.core.ObjectHolder and app.callback.TaskRunnable use.
 */
package app.core;

/** The owner of a node tree, told when a batch of changes ends. */
public class AndroidComposeView {
    public void onEndApplyChanges() {
    }

    /** Set when a hover-exit event waits to be sent. */
    public boolean hoverExitReceived;
    /** The last motion event the view received. */
    public android.view.MotionEvent previousMotionEvent;

    /** Sends a motion event into the compose tree. */
    public void sendMotionEvent(android.view.MotionEvent event) {
    }

    /** Measures and lays out the tree that is waiting for it. */
    public void measureAndLayout(boolean sendPointerUpdate) {
    }
}
