/*
 * STAND-IN for a library callback role (a success listener of a background task, not served here); only what app.callback.CallbackDispatcher uses.
 */
package listener;

/** Told of a result of a background step (OnSuccessListener). */
public interface ResultListener {
    void onResult(Object result);
}
