/*
 * STAND-IN for a library role (released when done; its library is not served here); only what app.callback.TaskRunnable uses.
 */
package app.dispatch;

/** Something released when its work ends. */
public interface Stoppable {
    void release();
}
