/*
 * STAND-IN for a Play services Tasks type (com.google.android.gms.tasks, not served here); only what app.callback.MultiCallback uses.
 */
package tasks;

/** Told when a task succeeded (OnSuccessListener). */
public interface SuccessListener {
    void onSuccess(Object result);
}
