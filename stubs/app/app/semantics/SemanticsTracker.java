/*
 * STAND-IN for Jetpack Compose's accessibility delegate (Compose for Android is served, but the delegate is
 * Kotlin-internal to it, out of reach of the app's Kotlin callers); only what app.callback.TaskRunnable uses.
 */
package app.semantics;

import app.core.AndroidComposeView;

/** Checks the semantics tree of a compose view for changes after a layout pass. */
public class SemanticsTracker {
    public AndroidComposeView owner;
    public boolean checkingForSemanticsChanges;

    public void checkForSemanticsChanges() {
    }
}
