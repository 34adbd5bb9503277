/*
 * STAND-IN for a library callback that is dispatched later whose library can't be identified: the first commit names
 * it only by an invented name and calls only dispatch(); only what app.callback.TaskRunnable uses.
 */
package app.callback;

/** A callback whose delivery was put off; dispatch delivers it. */
public interface PendingCallback {
    void dispatch();
}
