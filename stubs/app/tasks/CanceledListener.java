/*
 * STAND-IN for a Play services Tasks type (com.google.android.gms.tasks, not served here); only what app.callback.MultiCallback uses.
 */
package tasks;

/** Told when a task was cancelled (OnCanceledListener). */
public interface CanceledListener {
    void onCanceled();
}
