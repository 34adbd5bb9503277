/*
 * STAND-IN for a library role (flushed on request; its library is not served here); only what app.callback.TaskRunnable uses.
 */
package app.dispatch;

/** Something that writes out what it holds. */
public interface Flushable {
    void flush();
}
