/*
 * STAND-IN for a library role (reset on request) whose library can't be identified: the first commit names
 * it only by an invented name and calls only reset(); only what app.callback.TaskRunnable uses.
 */
package app.dispatch;

/** Something put back to its start state. */
public interface Resettable {
    void reset();
}
