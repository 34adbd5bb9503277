/*
 * STAND-IN for a Play services Tasks type (com.google.android.gms.tasks, not served here); only what app.callback.MultiCallback uses.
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
