/*
 * STAND-IN for a Glide internal (ActiveResources reference-queue cleaner role); only what app.callback.TaskRunnable uses.
 */
package app.consumer;

/** Ends a pending load. */
public interface Loader {
    void finishLoad();
}
