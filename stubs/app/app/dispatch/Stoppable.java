/*
 * STAND-IN for a library role (released when done) whose library can't be identified: the first commit names
 * it only by an invented name and calls only release(); only what app.callback.TaskRunnable uses.
 */
package app.dispatch;

/** Something released when its work ends. */
public interface Stoppable {
    void release();
}
