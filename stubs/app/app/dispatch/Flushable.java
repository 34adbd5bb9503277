/*
 * STAND-IN for a library role (flushed on request) whose library can't be identified: the first commit names
 * it only by an invented name and calls only flush(); only what app.callback.TaskRunnable uses.
 */
package app.dispatch;

/** Something that writes out what it holds. */
public interface Flushable {
    void flush();
}
