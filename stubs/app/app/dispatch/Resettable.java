/*
 * STAND-IN for a library role (reset on request; its library is not served here); only what app.callback.TaskRunnable uses.
 */
package app.dispatch;

/** Something put back to its start state. */
public interface Resettable {
    void reset();
}
