/*
 * STAND-IN for a library callback that is dispatched later (its library is not served here); only what app.callback.TaskRunnable uses.
 */
package app.callback;

/** A callback whose delivery was put off; dispatch delivers it. */
public interface PendingCallback {
    void dispatch();
}
