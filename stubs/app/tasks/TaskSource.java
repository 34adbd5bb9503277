/*
 * STAND-IN for a Play services Tasks type (com.google.android.gms.tasks, not served here); only what app.callback.MultiCallback uses.
 */
package tasks;

/** Completes a task with a result (TaskCompletionSource). */
public class TaskSource {
    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
