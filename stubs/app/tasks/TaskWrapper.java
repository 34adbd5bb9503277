/*
 * STAND-IN for a Play services or ML Kit internal whose real name is obfuscated (the first commit names it
 * tasks.TaskWrapper); only what app.callback.MultiCallback uses.
 */
package tasks;

/** A task together with the callback it completes. */
public class TaskWrapper {
    public final Callback callback = new Callback();

    /** Completes the wrapped task. */
    public static class Callback {
        public boolean completed;

        public void complete() {
            completed = true;
        }
    }
}
